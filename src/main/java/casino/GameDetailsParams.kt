package casino

import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import java.text.NumberFormat

/**
 * Game display settings shared by the casino screens, built from the remote content config:
 * money format, currency and the image base URL and format used to build game image links,
 * plus the launch, tile and link settings the casino screens read.
 */
data class GameDetailsParams(
    val shouldDecodeBase64: Boolean,
    val title: String,
    val subtitle: String,
    val description: String,
    val imageLoadingStrategy: String,
    val separator: NumberFormat,
    val currency: String,
    val licensePlate: String,
    val cusId: String,
    val appKey: String,
    val cdnDomain: String,
    val isSplashVisible: String?,
    val searchBarEnabled: Boolean,
    val themeMode: String?,
    val storageKey: String?,
    val isVisible: Boolean,
    val regulationDate: String?,
    val apiKeyProvider: String?,
    val logoUrlTemplate: String,
    val issuanceDate: String,
    val privacyPolicyUrl: String,
    val termsOfServiceUrl: String,
    val partnerId: String,
    val licensingAddress: String,
    val isNotRomania: Boolean,
    val pdpUrl: String?,
    val pbcUrl: String?,
    val gettyKey: String?,
    val tileType: CasinoGameTileType,
    val launchType: CasinoGameLaunchType,
    val environment: String,
    val conditions: List<String>,
    val isAvailable: Boolean,
    val lastUpdated: Boolean,
    val dataCache: Boolean,
    // The free-to-play games' pages and their terms, as the free-to-play screen reads them; null
    // where the config names none.
    val superBoxUrl: String? = null,
    val superSpinUrl: String? = null,
    val adventCalendarUrl: String? = null,
    val superBoxTermsUrl: String? = null,
    val superSpinTermsUrl: String? = null,
    val adventCalendarTermsUrl: String? = null,
    // The contact e-mail and website the account-not-activated dialog links to; empty where the config names none.
    val email: String = "",
    val websiteUrl: String = "",
) {
    val moneyFormat: NumberFormat get() = separator
    val imageBaseUrl: String get() = cdnDomain
    val imageFormat: String get() = imageLoadingStrategy
    // The live casino sections loader reads the image base URL and format under these names.
    val source: String get() = imageBaseUrl
    val lastUpdatedTimestamp: String get() = imageFormat
}
