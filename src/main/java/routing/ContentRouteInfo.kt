package routing

/**
 * The route the app's content is fetched from, as the domain cache holds it.
 */
data class ContentRouteInfo(
    val route: String,
)
