/*
 * Maps one remote content state plus one casino feature flag state into a screen config, chosen by
 * a case index fixed at construction: 0 builds the casino API config, and any other index builds
 * the game details params. Both branches read country, currency and URLs from the owner's country
 * config and the locale from its language manager, so the owner's properties must be set before
 * the first call. Each call builds a fresh object from its two inputs and keeps no state between
 * calls.
 */
package app.content

import android.os.Build
import app.casino.config.CasinoApiConfig
import app.ui.util.AppUiUtils
import com.norrivia.casino.core.model.CasinoAppDomain
import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.core.model.CountryType
import configmodel.ContentState
import config2.AppConfig
import featureflags.FeatureFlags
import casino.GameDetailsParams
import java.util.Locale
import tags.TagListParser
import wiki.buildWikiUrl

internal class ConfigMappingLambda(
    private val caseIndex: Int,
    private val owner: RemoteConfigFlows,
) : suspend (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks, so an input of another type fails with
     * ClassCastException on the first emission.
     */
    override suspend operator fun invoke(value: Any?, flagsState: Any?): Any =
        if (caseIndex == 0) {
            val content = value as ContentState
            val flags = flagsState as FeatureFlags
            val core = content.settings
            val url = content.links
            // The owner's CountryConfig must be a config2.AppConfig at runtime, or this cast
            // throws.
            val config = owner.countryConfig as AppConfig
            // Both tag strings go through the same parser; the positional arguments below pass
            // fallbackTags before tags.
            val tags = TagListParser.parseList(core.tagsRaw)
            val fallbackTags = TagListParser.parseList(core.fallbackTagsRaw)
            val secondaryUrl = url.secondaryUrl
            val primaryUrl = url.primaryUrl
            // The arguments are positional. The URL flag is true when either the secondary or the
            // primary URL has text. A base URL gains a "com/" suffix, so "cdn/" becomes
            // "cdn/com/", and a null base URL gives an empty string. The primary URL is dropped
            // for the dice country.
            CasinoApiConfig(
                flags,
                config.casinoBaseUrl,
                core.primaryTitle ?: "",
                core.headerTitle ?: "",
                core.secondaryTitle ?: "",
                core.isActive,
                core.badgeText ?: "",
                core.licenseNote,
                content.caption,
                core.primaryText,
                core.secondaryText,
                fallbackTags,
                tags,
                content.subtitle,
                config.casinoAssetsUrl,
                content.locale,
                config.currencySymbol,
                config.casinoPlatformName,
                when (config.countryType) {
                    // The country picks the app domain: the dice country gets DICE, plain NAPOLEON
                    // gets CASINO, and every other country gets ALL.
                    CountryType.NAPOLEON_DICE -> CasinoAppDomain.DICE
                    CountryType.NAPOLEON -> CasinoAppDomain.CASINO
                    else -> CasinoAppDomain.ALL
                },
                owner.languageManager.getFullLocale("-"),
                !secondaryUrl.isNullOrBlank() || !primaryUrl.isNullOrBlank(),
                url.baseUrl?.plus("com/") ?: "",
                config.countryType != CountryType.ROMANIA,
                owner.languageManager.getFullLocale("-"),
                secondaryUrl,
                if (primaryUrl != null && config.countryType != CountryType.NAPOLEON_DICE) primaryUrl else null,
                // AVIF only on Android 14+ and never on Xiaomi devices
                if (Build.VERSION.SDK_INT >= 34 && Build.BRAND.lowercase(Locale.ROOT) != "xiaomi") {
                    "avif"
                } else {
                    "png"
                },
                core.tertiaryTitle ?: "",
            )
        } else {
            val content = value as ContentState
            val core = content.settings
            val url = content.links
            val f = flagsState as FeatureFlags
            // Null headline, paths and contact fields fall back to empty strings. The two tag
            // lists are concatenated with tags first, so tagsRaw parsing to [a] and
            // fallbackTagsRaw to [b] gives conditions [a, b]. lastUpdated is true only when
            // licenseNote has at least one character.
            GameDetailsParams(
                shouldDecodeBase64 = f.showJackpotUserJourney,
                title = content.description,
                subtitle = content.subtitle,
                description = core.headline ?: "",
                // AVIF only on Android 14+ and never on Xiaomi devices
                imageLoadingStrategy = if (Build.VERSION.SDK_INT >= 34 && Build.BRAND.lowercase(Locale.ROOT) != "xiaomi") {
                    "avif"
                } else {
                    "png"
                },
                separator = owner.commonConfig.commaFormat,
                currency = (owner.countryConfig as AppConfig).currencySymbol,
                licensePlate = (owner.countryConfig as AppConfig).appBundleId,
                cusId = content.locale,
                appKey = with(AppUiUtils) { owner.countryConfig.getAndroidKey() },
                cdnDomain = core.tertiaryTitle ?: "",
                isSplashVisible = url.aliasName,
                searchBarEnabled = url.linkFlagOne,
                themeMode = url.linkB,
                storageKey = url.linkC,
                isVisible = url.linkFlagTwo,
                regulationDate = url.linkA,
                apiKeyProvider = url.tertiaryUrl,
                logoUrlTemplate = (owner.countryConfig as AppConfig).featuredGameNames,
                issuanceDate = content.buildWikiUrl(
                    (owner.countryConfig as AppConfig).jackpotInfoPath ?: "",
                    owner.languageManager.getFullLocale("-"),
                ),
                privacyPolicyUrl = (owner.countryConfig as AppConfig).helpCenterApiKey,
                termsOfServiceUrl = (owner.countryConfig as AppConfig).supportChatUrl,
                partnerId = content.title,
                licensingAddress = (owner.countryConfig as AppConfig).gamingLaunchFallbackPath ?: "",
                isNotRomania = (owner.countryConfig as AppConfig).countryType != CountryType.ROMANIA,
                pdpUrl = url.secondaryUrl,
                pbcUrl = url.primaryUrl,
                gettyKey = core.brandName,
                tileType = if ((owner.countryConfig as AppConfig).countryType.isNapoleon()) {
                    // Countries for which countryType.isNapoleon() is true get square tiles and a
                    // details launch; all others get default tiles and an overlay launch. Both
                    // fields test the same condition, so they always change together.
                    CasinoGameTileType.SQUARE
                } else {
                    CasinoGameTileType.DEFAULT
                },
                launchType = if ((owner.countryConfig as AppConfig).countryType.isNapoleon()) {
                    CasinoGameLaunchType.DETAILS
                } else {
                    CasinoGameLaunchType.OVERLAY
                },
                environment = owner.languageManager.getFullLocale("-"),
                conditions = TagListParser.parseList(core.tagsRaw) +
                    TagListParser.parseList(core.fallbackTagsRaw),
                isAvailable = core.isActive,
                lastUpdated = !core.licenseNote.isNullOrEmpty(),
                dataCache = (owner.countryConfig as AppConfig).isOfflineModeEnabled,
                email = content.email ?: "",
                websiteUrl = content.websiteUrl ?: "",
            )
        }
}
