package Ca

/** A list screen's state: the top bar [a] over the filters pager [b]. */
data class y_2(
    @JvmField val a: a_2,
    @JvmField val b: u_2,
)
