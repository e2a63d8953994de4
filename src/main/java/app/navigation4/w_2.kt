package app.navigation4

/**
 * A contract screen's state, as UiHelpers.ContractScreen shows it: whether it is loading [a], the
 * content [b] (null before the first), the failure of the last load [c] and the content's key [d]
 * (a new key scrolls the list back to the top). The first state is loading with nothing to show.
 */
data class w_2(
    @JvmField val a: Boolean = true,
    @JvmField val b: Any? = null,
    @JvmField val c: Throwable? = null,
    @JvmField val d: Any? = null,
)
