package composableui

/** The UI state a compose-drawn binding screen restores (ReferenceDispatcher kind 14 hands it to restoreState). */
interface ComposableUiState
