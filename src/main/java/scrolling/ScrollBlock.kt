package scrolling

/** A block of scroll work, run inside a scroll scope. */
fun interface ScrollBlock {
    fun run(scope: ScrollScopeAdapter)
}
