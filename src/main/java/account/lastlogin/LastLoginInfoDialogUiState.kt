/*
 * Holds the preformatted texts and the nullable flag state that LastLoginInfoDialog writes into
 * its views. Dialog is the only case.
 */
package account.lastlogin

import app.navigation4.UiState
import com.norrivia.common.view.flag.RemoteFlagUiState

sealed interface LastLoginInfoDialogUiState : UiState {
    data class Dialog(
        val title: CharSequence,
        val lastLogin: CharSequence,
        val dateAndTime: CharSequence,
        val flagViewModel: RemoteFlagUiState?,
        val ipAddress: CharSequence,
        val actionButton: CharSequence,
    ) : LastLoginInfoDialogUiState
}
