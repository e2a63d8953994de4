/*
 * Generic launch request carrying the app bar, a pair of cookie strings, a user agent that
 * defaults to "Android" and the full URL. The app bar is returned as its launch params.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

data class GenericLaunch(
    val appBar: LaunchGameAppBarUiState,
    val cookieValues: Pair<String, String>,
    val userAgent: String = "Android",
    val fullUrl: String,
) : AbstractLaunchRequest() {
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    override fun getUrl(): String = userAgent

    override fun toString(): String =
        "Generic(appBar=$appBar, cookieValues=$cookieValues, userAgent=$userAgent, fullUrl=$fullUrl)"
}
