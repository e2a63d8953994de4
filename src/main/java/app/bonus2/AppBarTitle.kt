/*
 * Carries an app bar title as a UI state for navigation.
 */
package app.bonus2

import app.navigation4.UiState

data class AppBarTitle(val title: CharSequence) : UiState
