package casino

import java.text.NumberFormat

/**
 * Game display settings shared by the casino screens: money format, currency and the image base
 * URL and format used to build game image links.
 */
data class GameDetailsParams(
    val moneyFormat: NumberFormat,
    val currency: String,
    val imageBaseUrl: String,
    val imageFormat: String,
)
