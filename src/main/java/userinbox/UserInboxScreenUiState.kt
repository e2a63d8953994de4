package userinbox

/**
 * The inbox's messages by section (new, seen), each section's messages newest first.
 */
data class UserInboxScreenUiState(
    val uiStates: Map<UserInboxSectionTitleUiState, List<UserInboxMessageUiState>>,
)
