package scrolling

/** The scope a scroll block runs in, bound to the scrollable state [target]. */
class ScrollScopeAdapter(@JvmField val kind: Int, @JvmField val target: Any?)
