package config2

import app.common.ContentRouteHolder

/**
 * The build's server environment. Its API points at this machine's loopback host, where the
 * stand-in servers answer.
 */
class ContentRouteConfig(
    override val apiDomain: String = "127.0.0.1",
    override val apiEndpoint: String = "http://$apiDomain/",
) : ContentRouteHolder {

    /** The route content is fetched from: the API endpoint. */
    val route: String
        get() = apiEndpoint
}
