/*
 * Wraps the submit button's text, loading flag and enabled flag for rendering.
 */
package accountlocked.ui

import app.accountlocked.model.AccountLockedSubmitButtonUiModel

data class SubmitButton(val uiModel: AccountLockedSubmitButtonUiModel) : AccountLockedUiState()
