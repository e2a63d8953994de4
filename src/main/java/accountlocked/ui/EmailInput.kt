/*
 * Wraps the email field's hint, error and enabled flag for rendering.
 */
package accountlocked.ui

import app.accountlocked.model.AccountLockedEmailInputUiModel

data class EmailInput(val uiModel: AccountLockedEmailInputUiModel) : AccountLockedUiState()
