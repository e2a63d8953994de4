package ko

/**
 * The info card's state, as AppUiUtils.InfoCard reads it: title, header title, progress section
 * (progress with its primary and secondary texts), option rows, and the action button (shown when
 * [b], loading when [c], its text and the value handed to the action).
 */
data class x_2(
    @JvmField val a: String?,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
    @JvmField val h: Float,
    @JvmField val i: List<A_2>,
    @JvmField val j: String?,
)
