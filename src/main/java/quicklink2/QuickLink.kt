/*
 * Holds one link entry as immutable nullable fields: label key, images, minimum app version,
 * validity window, visibility, and its target both parsed and raw.
 */
package quicklink2

import com.norrivia.core.link.DeepLinkData
import kotlinx.datetime.LocalDateTime

data class QuickLink(
    val id: String,
    val name: String?,
    val titleLocalisationKey: String?,
    val imageUrl: String?,
    val backgroundImageUrl: String?,
    val minAppVersion: String?,
    val validFrom: LocalDateTime?,
    val validTo: LocalDateTime?,
    val deepLink: String?,
    val deepLinkData: DeepLinkData?,
    val isVisible: Boolean?,
    val rawDeepLink: String?,
)
