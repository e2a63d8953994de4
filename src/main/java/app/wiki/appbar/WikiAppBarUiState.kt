/*
 * Holds the title shown in the wiki app bar's middle section.
 */
package app.wiki.appbar

import topbar.Title

data class WikiAppBarUiState(
    val middleSection: Title,
)
