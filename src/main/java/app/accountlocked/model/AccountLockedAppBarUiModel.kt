/*
 * Immutable holder for the title text shown in the app bar.
 */
package app.accountlocked.model

data class AccountLockedAppBarUiModel(val title: CharSequence)
