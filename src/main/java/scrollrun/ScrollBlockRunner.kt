package scrollrun

import scrolling.ScrollBlock
import scrolling.ScrollScopeAdapter
import scrolling.ScrollableController

/** Runs [block] for [controller] inside the scroll scope it is given. */
class ScrollBlockRunner(
    @JvmField val controller: ScrollableController,
    @JvmField val block: ScrollBlock,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) {
    fun run(scope: ScrollScopeAdapter) {
        block.run(scope)
    }
}
