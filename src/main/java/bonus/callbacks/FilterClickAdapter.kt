package bonus.callbacks

import app.ui.filter.TextSource

/**
 * A filter view's click as the pull-filter header reports it (the filter and its position), handed
 * on ([kind] 2) to [onFilterClick] with the filter alone.
 */
class FilterClickAdapter(
    @JvmField val kind: Int,
    private val onFilterClick: (Any?) -> Any?,
) : (TextSource, Int) -> Unit {

    override fun invoke(filter: TextSource, position: Int) {
        onFilterClick(filter)
    }
}
