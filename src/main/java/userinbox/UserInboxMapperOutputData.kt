/*
 * Pairs the list state with an error screen state, which may be null.
 */
package userinbox

import base.list.BaseListUiState
import empty.screen.EmptyScreenUiState

internal data class UserInboxMapperOutputData(
    val baseListUiState: BaseListUiState,
    val errorScreen: EmptyScreenUiState?,
)
