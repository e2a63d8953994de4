package app.launch.bridge

/**
 * The game web view's session cookie: GameLaunchStep hands it the config's cookie name and the player's session id,
 * and pairs the cookie it gives with the base URL the launch page's web view sets it for (Android's CookieManager,
 * LaunchGameScreen).
 */
object WebViewManager {

    /** The session cookie [name]=[value], in the form CookieManager.setCookie takes. */
    fun setCookie(name: String, value: String): String = "$name=$value"
}
