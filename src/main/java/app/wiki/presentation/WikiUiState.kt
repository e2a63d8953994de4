package app.wiki.presentation

import app.wiki.appbar.WikiAppBarUiState

/** The wiki screen: its app bar and the page, an error, or nothing. */
sealed interface WikiUiState {
    val appBar: WikiAppBarUiState
}

/** The page's HTML, shown against [webBaseUrl] in the app's theme; [urlsToOpenExternally] leave the app. */
data class WikiContentUiState(
    override val appBar: WikiAppBarUiState,
    val html: String,
    val webBaseUrl: String,
    val isDarkTheme: Boolean,
    val urlsToOpenExternally: List<String>,
) : WikiUiState

data class WikiErrorUiState(
    override val appBar: WikiAppBarUiState,
    val message: CharSequence,
) : WikiUiState

data class WikiEmptyUiState(
    override val appBar: WikiAppBarUiState,
) : WikiUiState
