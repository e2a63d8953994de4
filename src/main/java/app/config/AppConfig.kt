/*
 * Groups app-wide settings (feature flags, country and currency formatting, image and service
 * URLs, and game tile and launch choices) into one data class value.
 */
package app.config

import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.core.model.CountryType
import featureflags.FeatureFlags
import java.text.NumberFormat

/**
 * Callers may leave out the defaulted parameters. A config built without them gets countryCode
 * "com", tile type DEFAULT, launch type OVERLAY and a login prompt on game launch.
 */
data class AppConfig(
    val casinoFeatureFlags: FeatureFlags,
    val staticImageUrl: String,
    val countryCode: String = "com",
    val countryType: CountryType,
    val currency: String,
    val moneyFormat: NumberFormat,
    val imageFormat: String,
    val serviceMessage: String?,
    val shouldShowPelteTroInfo: Boolean = false,
    val pelteTroPhoneNumber: String,
    val pelteTroWebUrl: String,
    val optimisedImageBaseUrl: String,
    val promptLoginScreenOnGameLaunch: Boolean = true,
    val jackpotWidgetInfoUrl: String,
    val gameTileType: CasinoGameTileType = CasinoGameTileType.DEFAULT,
    val gameLaunchType: CasinoGameLaunchType = CasinoGameLaunchType.OVERLAY,
    val fullLocale: String,
    val testUserIds: List<String>,
    val napoleonHubUrl: String
)
