package prize

/** A bingo prize and its amount (null when the prize has none). */
data class BingoPrize(val amount: Amount?) {

    /** The prize's value; null when not known. */
    data class Amount(val value: Double?)
}
