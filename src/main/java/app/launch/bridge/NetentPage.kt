/*
 * Holds a Netent launch request: the app bar state, a pair of cookie values, the HTML to load into
 * and the JavaScript method to load, with getUrl returning a fixed value.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

data class NetentPage(
    val appBar: LaunchGameAppBarUiState,
    val cookieValues: Pair<String, String>,
    val htmlToLoadInto: String,
    val javascriptMethodToLoad: String,
) : AbstractLaunchRequest() {
    override fun getUrl(): String = "Android"
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    // Hash and text form also cover the constant user agent and the disabled JS loading flag.
    override fun hashCode(): Int {
        var result = appBar.hashCode()
        result = result * 31 + cookieValues.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + htmlToLoadInto.hashCode()
        result = result * 31 + javascriptMethodToLoad.hashCode()
        // The last term hashes the constant false that the text form prints as shouldLoadJs, so it
        // adds the same amount for every instance and leaves equal pages hashing alike.
        return result * 31 + false.hashCode()
    }

    override fun toString(): String =
        "Netent(appBar=$appBar, cookieValues=$cookieValues, userAgent=$url, htmlToLoadInto=$htmlToLoadInto, " +
            "javascriptMethodToLoad=$javascriptMethodToLoad, shouldLoadJs=false)"
}
