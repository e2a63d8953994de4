/*
 * Holds an HTML launch request: the app bar state, a pair of cookie values and the HTML to render,
 * with getUrl returning a fixed value.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

data class HtmlPage(
    val appBar: LaunchGameAppBarUiState,
    val cookieValues: Pair<String, String>,
    val html: String,
) : AbstractLaunchRequest() {
    override fun getUrl(): String = "Android"
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    // Hash and text form also cover the constant user agent.
    override fun hashCode(): Int {
        // The fixed url adds the same amount for every page, so equal pages still hash alike,
        // matching the data-class equals over the three properties.
        var result = appBar.hashCode()
        result = result * 31 + cookieValues.hashCode()
        result = result * 31 + url.hashCode()
        return result * 31 + html.hashCode()
    }

    override fun toString(): String =
        "Html(appBar=$appBar, cookieValues=$cookieValues, userAgent=$url, html=$html)"
}
