package banner2

import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.banner.domain.model.BannerVariant
import com.norrivia.core.link.DeepLinkData
import kotlinx.datetime.LocalDateTime

/**
 * Only id, variant and userRestriction are required; every text, link, date and version field may
 * be null.
 */
data class Banner(
    val id: String,
    val variant: BannerVariant,
    val title: String?,
    val description: String?,
    val buttonLabel: String?,
    val iconResName: String?,
    val imageUrl: String?,
    val deepLink: String?,
    val deepLinkData: DeepLinkData?,
    val validFrom: LocalDateTime?,
    val validTo: LocalDateTime?,
    val minVersion: String?,
    val maxVersion: String?,
    val userRestriction: BannerUserRestriction,
    /** The feature flag the banner is published under; none reads as the flag named "". */
    val published: String? = null,
    /** Whether the banner shows while its flag has no value of its own. */
    val visible: Boolean? = true,
)
