package app.ui.bottomsheet

/**
 * Posted by BindingBottomSheetFragment.showSheet while the sheet is not expanded: moves it to the
 * expanded state (3), as requestExpand does for ViewBindingBottomSheetFragment.
 */
class HideRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        (target as BindingBottomSheetFragment<*, *>).behavior.state = 3
    }
}
