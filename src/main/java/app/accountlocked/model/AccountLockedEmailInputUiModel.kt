/*
 * Immutable input-field state: hint text, enabled flag and an optional error.
 */
package app.accountlocked.model

data class AccountLockedEmailInputUiModel(
    val hint: CharSequence,
    val isEnabled: Boolean,
    val error: CharSequence?,
)
