/*
 * Whole screen state collected by the Compose screen: app-bar data plus one SectionState, such as
 * GamesState or ErrorState. Value equality over both parts means a freshly built but identical
 * state compares equal.
 */
package showall

import app.navigation4.UiState

class ShowAllUiState(
    val appBar: ShowAllAppBarUiState,
    val content: SectionState,
) : UiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAllUiState) return false

        if (appBar != other.appBar) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appBar.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowAllUiState(appBar=$appBar, content=$content)"
    }
}
