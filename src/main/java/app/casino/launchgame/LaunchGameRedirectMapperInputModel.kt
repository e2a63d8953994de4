/*
 * Launch-game redirect inputs: URL to load, first-load flag, base URLs, close handling.
 */
package app.casino.launchgame

data class LaunchGameRedirectMapperInputModel(
    val loadUrl: String?,
    val isFirstLoad: Boolean,
    val gameRedirectBaseUrl: String?,
    val egtDemoBaseUrl: String,
    val shouldHandleClose: Boolean
)
