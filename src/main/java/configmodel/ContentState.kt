package configmodel

import config.RemoteConfig

/**
 * The app content the remote config describes: the hosts and links it points at, the texts of the
 * casino and game pages, the wiki pages, the geo lookup, the payment and promotion amount settings,
 * refer-a-friend, state tax and offline mode; the web front end and the social lander it shares, the
 * content path, the ClickHouse endpoint with the analytics remote config, where the remote config is
 * fetched from, and the image hosts, service message and links of the app config.
 */
data class ContentState(
    val baseUrl: String,
    val domain: String,
    val bundleId: String,
    val title: String,
    val subtitle: String,
    val caption: String,
    val description: String,
    val locale: String,
    val pageId: String,
    val wikiPage: String,
    val settings: Settings,
    val links: Links,
    val geo: Geo,
    val referAFriend: ReferAFriend,
    val stateTax: StateTax,
    val offlineMode: OfflineMode,
    val frontendUrl: String?,
    val socialLander: SocialLander,
    val path: String,
    val clickhouseEndpoint: String?,
    val remoteConfig: RemoteConfig,
    val remoteConfigUrl: String?,
    val staticImageUrl: String,
    val optimisedImageBaseUrl: String,
    val imageFormat: String,
    /** Shown on the splash screen while the service is down; null when it is up. */
    val serviceMessage: String?,
    val pelteTroPhoneNumber: String,
    val pelteTroWebUrl: String,
    val jackpotWidgetInfoUrl: String,
    val testUserIds: List<String>,
    val napoleonHubUrl: String,
    /** The geo lookup host and allowed countries (ConfigProvider.observeDynamicConfig). */
    val geolocation: app.geolocation.GeolocationConfig?,
    /** The wiki hosts (ApiConfigProvider.observeConfig). */
    val wiki: app.wiki.WikiConfig?,
    /** The survey server (SurveyApiConfigProvider.observeConfig). */
    val survey: surveyconfig.SurveyApiConfig?,
    /** The client-metrics server (ClientMetricsSender.observeMetricsConfig). */
    val clientMetrics: app.metrics.config.MetricsConfig?,
    /** The contact e-mail and website the account-not-activated dialog links to (GameDetailsParams email/websiteUrl). */
    val email: String?,
    val websiteUrl: String?,
) {

    /** The social lander's base address (AppsFlyerShareConfig.socialLanderBaseUrl). */
    data class SocialLander(val baseUrl: String?)

    /** Texts and switches of the casino pages, and the payment and promotion amount limits. */
    data class Settings(
        val isActive: Boolean = false,
        val primaryTitle: String? = null,
        val secondaryTitle: String? = null,
        val tertiaryTitle: String? = null,
        val headerTitle: String? = null,
        val headline: String? = null,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val badgeText: String? = null,
        val brandName: String? = null,
        val licenseNote: String? = null,
        /** Comma-separated tags. */
        val tagsRaw: String? = null,
        /** Comma-separated tags used where [tagsRaw] has none. */
        val fallbackTagsRaw: String? = null,
        val minDepositAmount: Double? = null,
        val onlineMinAmount: Double? = null,
        val onlineMaxAmount: Double? = null,
        val fenretiaMinAmount: Double? = null,
        val fenretiaMaxAmount: Double? = null,
        val pixMinAmount: Double? = null,
        val pixMaxAmount: Double? = null,
        val transaksMinAmount: Double? = null,
        val transaksMaxAmount: Double? = null,
        val bonusMinAmount: Double? = null,
        val bonusOnlineMaxAmount: Double? = null,
        val bonusFenretiaMaxAmount: Double? = null,
        val promoActiveOnlineMinAmount: Double? = null,
        val promoActiveOnlineMaxAmount: Double? = null,
        val promoFrcOnlineMinAmount: Double? = null,
        val promoFrcOnlineMaxAmount: Double? = null,
        val promoActiveFenretiaMinAmount: Double? = null,
        val promoActiveFenretiaMaxAmount: Double? = null,
        val promoFrcFenretiaMinAmount: Double? = null,
        val promoFrcFenretiaMaxAmount: Double? = null,
        val promoDynamicAmount: Double? = null,
        val promoDynamicMaxAmount: Double? = null,
        /** The suggested promotion amounts. */
        val promoGlobals: List<Double> = emptyList(),
        val isPromotionStakeEnabled: Boolean = false,
        val promotionStakeTitle: String? = null,
        val promotionStakeSubtitle: String? = null,
        val depositHelpText: String? = null,
        /** Minutes of inactivity after which the session ends. */
        val sessionTimeOut: Int? = null,
    )

    /** The hosts and page links of the casino and game screens. */
    data class Links(
        val baseUrl: String? = null,
        val primaryUrl: String? = null,
        val secondaryUrl: String? = null,
        val tertiaryUrl: String? = null,
        val aliasName: String? = null,
        val linkA: String? = null,
        val linkB: String? = null,
        val linkC: String? = null,
        val linkFlagOne: Boolean = false,
        val linkFlagTwo: Boolean = false,
    )

    /** Where the device is, as the geo lookup gives it. */
    data class Geo(
        val countryCode: String,
    )

    data class ReferAFriend(
        val code: String,
    )

    data class StateTax(
        val isLinkEnabled: Boolean,
    )

    data class OfflineMode(
        /** The host the offline placeholder images come from. */
        val placeholderOrigin: String,
    )
}
