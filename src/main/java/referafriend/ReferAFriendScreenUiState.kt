/*
 * Pairs an optional item state with optional dialog arguments; either one may be null.
 */
package referafriend

import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData

data class ReferAFriendScreenUiState(val itemUiState: ReferAFriendItemUiState?,
                                     val dialogArgsData: ReferAFriendDialogArgsData?)
