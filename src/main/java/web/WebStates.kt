package web

/** A web page to show: its url. */
data class WebPageState(val url: String)

/** A view embedded in the composition: the url its page loads. */
data class EmbeddedViewState(val url: String)

/** The web screen: its toolbar and its page. */
data class WebScreenUiState(val toolbar: toolbar.ToolbarUiState, val page: WebPageState)
