/*
 * Immutable input holding email text, loading flag and an optional error string.
 */
package app.accountlocked.model

data class AccountLockedEmailInputMapperInputModel(
    val email: CharSequence,
    val isLoading: Boolean,
    val apiError: String?,
)
