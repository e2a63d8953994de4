package app.common

import com.norrivia.core.model.CountryType
import java.text.NumberFormat

/**
 * The build's country settings: which country the app is built for, its currency and money format,
 * its help-centre paths, the URLs its browsers always open externally, and the app name and version its requests
 * carry.
 */
interface CountryConfig {
    val countryType: CountryType
    val currency: String
    val currencyFormat: NumberFormat
    val helpCenterPath: String
    val helpCenterTopicPath: String
    val externalBrowserUrlsOverride: List<String>?
    val appName: String
    val versionName: String
}
