/*
 * UI state holding a title as a CharSequence, so styled text can be kept.
 */
package app.promotions.page

import app.navigation4.UiState

data class AppBarTitle(val title: CharSequence) : UiState
