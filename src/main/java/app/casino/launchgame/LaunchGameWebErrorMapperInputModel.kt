/*
 * Holds only the app bar state for the web error mapping.
 */
package app.casino.launchgame

import app.ui.launchgame.LaunchGameAppBarUiState

data class LaunchGameWebErrorMapperInputModel(
    val appBarUiState: LaunchGameAppBarUiState
)
