/*
 * Holds the remote config base URL and locale; hashCode and toString also add fixed country,
 * environment and platform values, so equal configs still hash alike.
 */
package app.api

data class ApiRemoteConfigConfig(val baseUrl: String, val locale: String) {
    // country, environment and platform are fixed for every config
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = result * 31 + "com".hashCode()
        result = result * 31 + "prod".hashCode()
        result = result * 31 + "android".hashCode()
        return result * 31 + locale.hashCode()
    }

    override fun toString(): String =
        "ApiRemoteConfigConfig(baseUrl=$baseUrl, country=com, environment=prod, platform=android, locale=$locale)"
}
