package numbers

/** A number together with the length of the text it was typed as, so leading zeros are kept. */
data class PaddedNumber(val value: Int, val length: Int)
