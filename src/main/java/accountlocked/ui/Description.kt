/*
 * Wraps the header, instructions and join texts rendered into three text views.
 */
package accountlocked.ui

import app.accountlocked.model.AccountLockedDescriptionUiModel

data class Description(val uiModel: AccountLockedDescriptionUiModel) : AccountLockedUiState()
