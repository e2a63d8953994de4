package com.norrivia.link.appsflyer

/**
 * An AppsFlyer OneLink as its conversion data gives it: media source and campaign (the UTM source
 * and campaign), whether it came deferred, its link key, the decoded share and referrer params and
 * the raw analytics params.
 */
data class AppsFlyerOneLink(
    val utmSource: String?,
    val utmCampaign: String?,
    val isDeferred: Boolean?,
    val linkKey: String?,
    val shareParams: ShareParams?,
    val utmContent: String?,
    val referrerParams: ReferrerParams?,
    val analyticsParams: AnalyticsParams?,
) {
    /** The link a superscore share carries. */
    val url: String?
        get() = (shareParams as? ShareParams.UriSchemeShareParams)?.uri
}

/**
 * The shared item a OneLink carries, Base64 JSON in its deep_link_sub1 value; the link key picks
 * the kind.
 */
sealed class ShareParams {
    data class ArticleShareParams(val articleId: String? = null) : ShareParams()

    data class UserShareParams(
        val userId: String? = null,
        val name: String? = null,
        val surname: String? = null,
        val ownPrivateCode: String? = null,
        val iverToken: String? = null,
        val profileImageUrl: String? = null,
    ) : ShareParams()

    data class PostShareParams(val postId: String? = null, val senderCode: String? = null) : ShareParams()

    data class VideoShareParams(val videoId: String? = null, val senderCode: String? = null) : ShareParams()

    data class TicketShareParams(
        val ticketId: String? = null,
        val userId: String? = null,
        val name: String? = null,
        val surname: String? = null,
        val ownPrivateCode: String? = null,
        val iverToken: String? = null,
        val profileImageUrl: String? = null,
        val isSharedAsPublic: Boolean? = null,
    ) : ShareParams()

    data class CommunityShareParams(val communityId: String? = null) : ShareParams()

    data class AnalysisShareParams(val analysisId: String? = null, val senderCode: String? = null) : ShareParams()

    data class GameShareParams(val fixtureId: String? = null, val isLive: Boolean? = null) : ShareParams()

    data class RafShareParams(
        val rafShareKey: String? = null,
        val rafShareToken: String? = null,
        val rafSource: String? = null,
    ) : ShareParams()

    data class SuperPronoShareParams(val leagueId: String? = null) : ShareParams()

    data class UriSchemeShareParams(val uri: String? = null) : ShareParams()
}

/** Who referred the user, Base64 JSON in the link's deep_link_sub3 value. */
data class ReferrerParams(val referrerCode: String? = null)

/** The link's raw deep-link values, as analytics reports them. */
data class AnalyticsParams(
    val deeplinkValue: String?,
    val deeplinkPath: String?,
    val experiment: String?,
)
