package ui

class QuickLinkConfig {

    /** The cached-content host: the build's one, or the one a setting names (a loopback server under test). */
    val baseCachedUrl: String
    val target: String = "com"
    val platform: String = "android"
    val appVersion: String = "4.7.1"

    constructor(baseCachedUrl: String = "https://content.example/cached/") {
        this.baseCachedUrl = baseCachedUrl
    }

    // The other properties have fixed values, so configs on the same host are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QuickLinkConfig && other.baseCachedUrl == baseCachedUrl
    }

    /**
     * Constant: it agrees with equals, as equal configs share it.
     */
    override fun hashCode(): Int = -1687522615

    override fun toString(): String =
        "QuickLinkConfig(baseUrl=$baseCachedUrl, target=$target, platform=$platform, appVersion=$appVersion)"
}
