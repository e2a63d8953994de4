package I0

/** A colour as the hand-built composables pass it: its packed Color bits [a]. */
data class r_2(@JvmField val a: Long)
