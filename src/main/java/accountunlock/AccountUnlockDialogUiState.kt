/*
 * Pairs a generic dialog's display state with the AccountUnlockDialogType it represents.
 */
package accountunlock

import com.norrivia.user.feature.accountunlock.model.AccountUnlockDialogType
import dialog.DialogUiState

data class AccountUnlockDialogUiState(
    val dialogUiState: DialogUiState,
    val type: AccountUnlockDialogType,
)
