package app.navigation4

/**
 * The pages a pager screen shows, in tab order, and the page to open first (null keeps the pager
 * where it is).
 */
data class BonusPagerViewState<P>(
    val pages: List<P>,
    val currentPage: Int? = null,
) : UiState
