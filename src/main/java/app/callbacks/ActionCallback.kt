package app.callbacks

import app.home.events.SearchClick
import uievents.BackEvent

/**
 * A global header button's tap (HeaderActions remembers one per style): the back kinds (0, 1, 29)
 * hand the back event to [onClick], the search kinds (4, 10, 15, 26) the search click.
 */
class ActionCallback(
    private val kind: Int,
    private val onClick: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4, 10, 15, 26 -> onClick(SearchClick)
            else -> onClick(BackEvent)
        }
    }
}
