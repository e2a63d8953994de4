package promotion.available

import app.ui.filter.TextSource

/**
 * Action raised with the chosen header filter, given as a TextSource.
 */
data class HeaderFilterClick(val selectedFilter: TextSource) : ActionBase()
