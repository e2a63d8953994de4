package ui

class QuickLinkConfig {

    val baseCachedUrl: String = "https://content.example/cached/"
    val target: String = "com"
    val platform: String = "android"
    val appVersion: String = "4.7.1"

    // Every property has a fixed value, so all instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QuickLinkConfig
    }

    /**
     * Constant so it agrees with equals: every instance is equal, so all must share one hash.
     */
    override fun hashCode(): Int = -1687522615

    override fun toString(): String =
        "QuickLinkConfig(baseUrl=https://content.example/cached/, target=com, platform=android, appVersion=4.7.1)"
}
