/*
 * Bingo mini game launch request. The app bar is returned as its launch params. Its toString
 * labels it BingoMiniGame and prints the cookie pair, the user agent (default "Android") and the
 * JavaScript method.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

internal data class BingoMiniGameLaunch(
    val appBar: LaunchGameAppBarUiState,
    val cookieValues: Pair<String, String>,
    val userAgent: String = "Android",
    val javascriptMethodToLoad: String,
) : AbstractLaunchRequest() {
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    override fun getUrl(): String = userAgent

    override fun toString(): String =
        "BingoMiniGame(appBar=$appBar, cookieValues=$cookieValues, userAgent=$userAgent, " +
            "javascriptMethodToLoad=$javascriptMethodToLoad)"
}
