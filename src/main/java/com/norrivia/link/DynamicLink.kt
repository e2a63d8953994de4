package com.norrivia.link

import com.norrivia.core.link.UtmParams

/**
 * What an attribution or share link carries: the screen to open, the campaign (UTM) params, a
 * refer-a-friend share, the referral that brought the user and the link's analytics params.
 */
data class DynamicLink(
    val deepLinkData: com.norrivia.core.link.DeepLinkData?,
    val utmParams: UtmParams?,
    val rafData: RafData?,
    val referralData: ReferralData?,
    val analyticsData: AnalyticsData,
    // The promo code the link carries, if any; registration prefills the coupon field with it.
    val promoCode: String? = null,
    // The link's kind as the registration tracking reads it ("stats" for a stats share), if any.
    val type: String? = null,
) {

    data class RafData(
        val rafShareKey: String,
        val rafShareToken: String,
        val rafSource: String?,
        // The referral's kind ("paid" or "free") and the referring player's id, when the link names them.
        val rafType: String? = null,
        val rafUserId: String? = null,
    )

    /**
     * The referrer's code, the link key it came with and, where the shared item is known, that item.
     */
    data class ReferralData(
        val referrerCode: String,
        val referralLinkKey: String?,
        val deepLinkData: DeepLinkData?,
    ) {

        sealed class DeepLinkData {
            data class Analysis(val analysisId: String?, val senderCode: String) : DeepLinkData()
            data class Article(val articleId: String?) : DeepLinkData()
            data class Community(val communityId: String?) : DeepLinkData()
            data class Post(val postId: String?, val senderCode: String) : DeepLinkData()
            data class Profile(val senderCode: String) : DeepLinkData()
            data class Raf(val senderCode: String) : DeepLinkData()
            data class Ticket(val ticketId: String?, val senderCode: String?) : DeepLinkData()
            data class Video(val videoId: String?, val senderCode: String) : DeepLinkData()
        }
    }

    data class AnalyticsData(
        val deeplinkValue: String?,
        val deeplinkPath: String?,
        val experiment: String?,
        val adSet: String? = null,
        val adSetId: String? = null,
        val adId: String? = null,
    )
}
