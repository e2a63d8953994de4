package sport.tab

import app.config.AppConfig

/**
 * Pairs the app configuration with the Play Store availability flag for mapping.
 */
data class SportTabMapperInputData(
    val appConfig: AppConfig,
    val isAvailableOnGooglePlayStore: Boolean
)
