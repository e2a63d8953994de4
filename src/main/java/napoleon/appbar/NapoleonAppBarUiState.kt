/*
 * Holds the app bar state, which consists only of the user toolbar profile model.
 */
package napoleon.appbar

import gc.ProfileUiModel

data class NapoleonAppBarUiState(
    val userToolbarUiState: ProfileUiModel
)
