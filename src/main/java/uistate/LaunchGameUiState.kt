package uistate

/** The launch game screen's own state, handed to the launch data mapper; it starts loading. */
sealed class LaunchGameUiState {
    object Loading : LaunchGameUiState()
}
