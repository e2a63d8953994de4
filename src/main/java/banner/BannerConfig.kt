package banner

import com.norrivia.core.model.CountryType

/**
 * Banner request configuration.
 */
data class BannerConfig(
    /** Base URL for the banner API. */
    val bannersBaseUrl: String,
    /** Banner target. */
    val target: String,
    val platform: String = "android",
    val appVersion: String = "4.7.1",
    /** Whether RAF is enabled. */
    val isRafEnabled: Boolean,
    /** Country type of the app. */
    val appType: CountryType,
)
