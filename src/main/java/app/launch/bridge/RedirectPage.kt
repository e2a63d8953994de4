/*
 * Holds a redirect launch request: the app bar state, a pair of cookie values and the URL to
 * redirect to, with getUrl returning a fixed value.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

data class RedirectPage(
    val appBar: LaunchGameAppBarUiState,
    val cookieValues: Pair<String, String>,
    val redirectUrl: String,
) : AbstractLaunchRequest() {
    override fun getUrl(): String = "Android"
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    // Hash and text form also cover the constant user agent.
    override fun hashCode(): Int {
        var result = appBar.hashCode()
        result = result * 31 + cookieValues.hashCode()
        result = result * 31 + url.hashCode()
        return result * 31 + redirectUrl.hashCode()
    }

    /**
     * The text form labels the fixed getUrl value as userAgent, kept separate from redirectUrl,
     * which is the actual redirect destination.
     */
    override fun toString(): String =
        "Redirect(appBar=$appBar, cookieValues=$cookieValues, userAgent=$url, redirectUrl=$redirectUrl)"
}
