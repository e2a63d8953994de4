/*
 * Immutable submit-button state: label text, enabled flag and loading flag.
 */
package app.accountlocked.model

data class AccountLockedSubmitButtonUiModel(
    val text: CharSequence,
    val isEnabled: Boolean,
    val isLoading: Boolean,
)
