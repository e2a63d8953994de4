/*
 * Immutable input holding an email string and a loading flag.
 */
package app.accountlocked.model

data class AccountLockedSubmitButtonMapperInputModel(val email: String, val isLoading: Boolean)
