package Ie

/** A details screen's state: the top bar [a] over the content list [b]. */
data class P_2(
    @JvmField val a: a_2,
    @JvmField val b: N_2,
)
