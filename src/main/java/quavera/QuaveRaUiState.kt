package quavera

import app.casino.ixvazo.IxvaZoErrorUiState
import app.navigation4.UiState

/** The live casino screen: its app bar and its content (loading, the sections, or the offer error). */
data class QuaveRaUiState(
    val appBar: QuaveRaAppBarUiState,
    val content: ContentUiState,
) : UiState {

    /** What the live casino content area shows. */
    sealed class ContentUiState {
        companion object {
            /** The sections are still loading. */
            val Loading: ContentUiState get() = LoadingState
        }
    }
}

/** The live casino sections are still loading. */
object LoadingState : QuaveRaUiState.ContentUiState()

/** The live casino sections, each with its header and game previews. */
data class SectionsState(val sections: List<Any>) : QuaveRaUiState.ContentUiState()

/** The live casino offer could not be loaded. */
data class ErrorState(val error: IxvaZoErrorUiState) : QuaveRaUiState.ContentUiState()
