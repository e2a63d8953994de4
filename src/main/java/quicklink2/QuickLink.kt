package quicklink2

import com.norrivia.core.link.DeepLinkData
import time.ExpiryTime

/**
 * Every field except id is nullable, so only id is required to build one.
 */
data class QuickLink(
    val id: String,
    val name: String?,
    val titleLocalisationKey: String?,
    val imageUrl: String?,
    val backgroundImageUrl: String?,
    val minAppVersion: String?,
    val validFrom: ExpiryTime?,
    val validTo: ExpiryTime?,
    val deepLink: String?,
    val deepLinkData: DeepLinkData?,
    val isVisible: Boolean?,
    val rawDeepLink: String?,
)
