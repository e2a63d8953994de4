/*
 * Holds the settings read by the casino API code in one immutable value: service URLs and paths,
 * game ids, locale, country, currency and switches. As a data class it has value equality and
 * copy, so a variant can be made by overriding single fields.
 */
package app.casino.config

import featureflags.FeatureFlags
import com.norrivia.casino.core.model.CasinoAppDomain

data class CasinoApiConfig(
    val featureFlags: FeatureFlags,
    val gamesRestPath: String,
    val casinoLiveStateApi: String,
    val bingoStateApi: String,
    val gamingIntegrationsUrl: String,
    val shouldUseNewGameIds: Boolean,
    val baseGamingBffUrl: String,
    val gameWrapperUrl: String?,
    val s3BucketAssetsUrl: String,
    val jackpotInstantUrl: String?,
    val jackpotInstantFeatureIds: String?,
    val testingAccountsVirtuals: List<Any>,
    val testingAccountsIds: List<Any>,
    val webBackendUrl: String,
    val launchGamePath: String,
    val sessionName: String?,
    val currency: String,
    val multiDomainKey: String?,
    val casinoAppDomain: CasinoAppDomain?,
    val languageRequestHeader: String?,
    val isSpinCheckEnabled: Boolean,
    val freeToPlayRestUrl: String,
    val isNapoleonMigration: Boolean,
    val locale: String?,
    val dailySpinGameId: String?,
    val clubWheelGameId: String?,
    val imageFormat: String?,
    val netEntLaunchScript: String,
    val jackpotInstantEnabled: Boolean = false,
    val platformName: String? = "android",
    val country: String? = "Brazil",
    val countryCode: String? = "com",
    val cmsBaseEndpoint: String = "https://content.cdn.example/cached-content/",
)
