package app.common

/**
 * The server environment the build talks to: the API domain and the API endpoint under it.
 */
interface ContentRouteHolder {
    val apiDomain: String
    val apiEndpoint: String
}
