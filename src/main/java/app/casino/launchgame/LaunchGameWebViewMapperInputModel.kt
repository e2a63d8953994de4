/*
 * Web view mapping inputs: app bar, base URL, optional cookie name and session id, game data,
 * reload action and a game-wrapper flag.
 */
package app.casino.launchgame

import app.ui.launchgame.LaunchAction
import app.ui.launchgame.LaunchGameAppBarUiState
import common.result.BingoProvider

data class LaunchGameWebViewMapperInputModel(
    val appBarUiState: LaunchGameAppBarUiState,
    val baseUrl: String,
    val cookieName: String?,
    val sessionId: String?,
    val gameToLoadData: BingoProvider<*>,
    val reloadType: LaunchAction,
    val hasGameWrapper: Boolean
)
