package Ud

/** A toggle switch's state: whether it is on [a]. */
data class l_2(@JvmField val a: Boolean) {
    /** Whether the switch is on ([a]). */
    val checked: Boolean
        get() = a
}
