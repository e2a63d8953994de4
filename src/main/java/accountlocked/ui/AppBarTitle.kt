/*
 * Wraps the app bar title model as the state that sets the toolbar title.
 */
package accountlocked.ui

import app.accountlocked.model.AccountLockedAppBarUiModel

data class AppBarTitle(val uiModel: AccountLockedAppBarUiModel) : AccountLockedUiState()
