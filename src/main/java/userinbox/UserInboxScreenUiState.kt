package userinbox

import base.list.BaseListUiState

/**
 * Keeps one list state per inbox filter type, at most one per key.
 */
data class UserInboxScreenUiState(
    val uiStates: Map<UserInboxFilterType, BaseListUiState>,
)
