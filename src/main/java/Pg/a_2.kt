package Pg

/**
 * A settings toggle row's state: the optional icon [a] (a drawable id), the label [b], whether the switch is on
 * [e], and whether the row is the first [f] or the last [g] of its group (which rounds its corners).
 */
data class a_2(
    @JvmField val a: Int?,
    @JvmField val b: CharSequence,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
)
