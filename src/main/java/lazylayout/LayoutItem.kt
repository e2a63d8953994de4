package lazylayout

/** A laid-out item of a lazy layout: its index among the items and its offset from the start. */
class LayoutItem(val index: Int, val offset: Int)
