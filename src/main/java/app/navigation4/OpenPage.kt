package app.navigation4

/** Asks a pager screen to show [page], one of the pages of its pager state. */
data class OpenPage(val page: Any) : ScreenEvent
