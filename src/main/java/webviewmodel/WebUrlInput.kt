package webviewmodel

/** What a web page URL is built from: the page's configuration and the user's details. */
data class WebUrlInput(
    val config: Config,
    val user: User,
) {

    /** The page's base URL, the locale and the key it is opened with. */
    data class Config(val url: String, val locale: String?, val key: String?)

    /** The user's details the page is given. */
    data class User(val name: String?, val email: String?, val phone: String?, val jwtToken: String?)
}
