package app.banner.model2

import com.norrivia.banner.data.model.ApiBannerUser
import com.norrivia.banner.data.model.ApiBannerVariant
import kotlinx.serialization.Serializable

/** The banner API's response: its banners, each as the API sends it (every field may be missing). */
@Serializable
data class ApiBanner(val banners: List<Item>?) {

    @Serializable
    data class Item(
        val id: String?,
        val variant: ApiBannerVariant?,
        val title: String?,
        val subtitle: String?,
        val ctaText: String?,
        val imageUrl: String?,
        val iconUrl: String?,
        val deepLink: String?,
        val startTime: String?,
        val endTime: String?,
        val trackingId: String?,
        val tag: String?,
        val users: List<ApiBannerUser>?,
        /** The feature flag the banner is published under. */
        val published: String? = null,
        /** Whether the banner shows while its flag has no value of its own. */
        val visible: Boolean? = null,
        /** The oldest app version the banner is for (inclusive). */
        val minAppVersion: String? = null,
        /** The app version from which the banner is no longer shown. */
        val maxAppVersion: String? = null,
    )
}
