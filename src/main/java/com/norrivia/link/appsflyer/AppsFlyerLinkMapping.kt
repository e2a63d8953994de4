/*
 * Turns a one-link payload into a DynamicLink, or null when the payload holds nothing usable. The
 * link key picks the deep-link target, and the share params give that target its fields through
 * safe casts. UTM, RAF, referral and analytics data are filled in independently of one another.
 * The finished link is kept only if at least one meaningful part is present.
 */
package com.norrivia.link.appsflyer

import com.norrivia.core.link.AppTabDeepLinkData
import com.norrivia.core.link.ArticleDeepLinkData
import com.norrivia.core.link.ChallengesDeepLinkData
import com.norrivia.core.link.CommunityDeepLinkData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.GameDeepLinkData
import com.norrivia.core.link.PostDeepLinkData
import com.norrivia.core.link.SocialInboxDeepLinkData
import com.norrivia.core.link.SuperPronoDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UserDeepLinkData
import com.norrivia.core.link.UtmParams
import com.norrivia.core.link.VideoDeepLinkData
import com.norrivia.core.link.toDeepLinkData
import com.norrivia.link.DynamicLink
import util.toCodeOrNull

// The shared ticket belongs to the current user when its user code matches the own private code and a token is present.
private fun ShareParams.TicketShareParams.isSameOwner(): Boolean {
    // Both ids pass through toCodeOrNull, so ownership compares converted codes rather than raw
    // strings; an id that fails to convert makes the result false.
    val userCode = userId?.toCodeOrNull()
    val ownCode = ownPrivateCode?.toCodeOrNull()
    return userCode != null && ownCode != null && iverToken != null && userCode == ownCode
}


/**
 * The result is null when deepLinkData, utmParams, rafData and referralData are all null and url
 * is blank; analyticsData is always built, so on its own it never keeps the link alive.
 */
internal fun AppsFlyerOneLink.toDynamicLink(): DynamicLink? =
    DynamicLink(
        deepLinkData = when (linkKey) {
            "social_profile_share" -> (shareParams as? ShareParams.UserShareParams)?.run {
                // When shareParams is not UserShareParams, the safe cast yields null and so does
                // deepLinkData for this key; the same holds for every branch that casts with run.
                UserDeepLinkData(
                    path = UserDeepLinkData.Path.USER,
                    id = userId?.toCodeOrNull(),
                    name = name,
                    surname = surname,
                    isOwnProfile = run {
                        // Uses the same rule as isSameOwner: if userId and ownPrivateCode convert
                        // to the same code and iverToken is present, the profile counts as the
                        // user's own, while a missing token makes it false even when the codes
                        // match.
                        val userCode = userId?.toCodeOrNull()
                        val ownCode = ownPrivateCode?.toCodeOrNull()
                        userCode != null && ownCode != null && iverToken != null && userCode == ownCode
                    },
                    ownPrivateCode = ownPrivateCode?.toCodeOrNull(),
                    iverToken = iverToken,
                    profileImageUrl = profileImageUrl,
                )
            }

            "supersocial_profile_leaderboard" -> ChallengesDeepLinkData

            "supersocial_home" -> AppTabDeepLinkData(path = AppTabDeepLinkData.Path.FRIENDS)

            "supersocial_inbox_messages" -> SocialInboxDeepLinkData(
                page = SocialInboxDeepLinkData.Page.MESSAGES
            )

            "web_view_articles" -> (shareParams as? ShareParams.ArticleShareParams)?.run {
                // The article id is passed through unchanged as the content.
                ArticleDeepLinkData(content = articleId)
            }

            "social_community_share" -> CommunityDeepLinkData(
                communityId = (shareParams as? ShareParams.CommunityShareParams)?.communityId
            )

            "social_analysis_share" -> PostDeepLinkData(
                postId = (shareParams as? ShareParams.AnalysisShareParams)?.analysisId
            )

            "social_post_share" -> PostDeepLinkData(
                postId = (shareParams as? ShareParams.PostShareParams)?.postId
            )

            "social_video_share" -> (shareParams as? ShareParams.VideoShareParams)?.run {
                // Only the video id is carried; any sender code on these params is used only for
                // referral data further below.
                VideoDeepLinkData(videoId = videoId)
            }

            "super_prono.liga_invite" -> (shareParams as? ShareParams.SuperPronoShareParams)?.run {
                // The invite's leagueId becomes the leagueCode of the target.
                SuperPronoDeepLinkData(leagueCode = leagueId)
            }

            "ticket_share", "social_ticket_share" -> (shareParams as? ShareParams.TicketShareParams)?.run {
                // Both ticket keys map the same way. The nested user and isTicketOwner share one
                // ownership test, so they always agree, and an absent isSharedAsPublic is treated
                // as true.
                TicketDeepLinkData(
                    path = TicketDeepLinkData.Path.TICKET,
                    ticketId = ticketId,
                    user = (UserDeepLinkData(
                        path = UserDeepLinkData.Path.USER,
                        id = userId?.toCodeOrNull(),
                        name = name,
                        surname = surname,
                        isOwnProfile = isSameOwner(),
                        ownPrivateCode = ownPrivateCode?.toCodeOrNull(),
                        iverToken = iverToken,
                        profileImageUrl = profileImageUrl,
                    )),
                    isSharedAsPublic = isSharedAsPublic ?: true,
                    isTicketOwner = isSameOwner(),
                ).apply {
                    // sourceType is set after construction to mark the ticket as arriving through
                    // a share.
                    sourceType = TicketDeepLinkData.SourceType.SHARED
                }
            }

            "game_share" -> (shareParams as? ShareParams.GameShareParams)?.run {
                // Carries the fixture id and the live flag unchanged.
                GameDeepLinkData(
                    fixtureId = fixtureId,
                    isLive = isLive,
                )
            }

            else -> when {
                // A key matched by no branch above, but starting with "superscore", is resolved
                // from the params' uri. A null key compares as not true here, so it falls to null
                // along with every other unknown key.
                linkKey?.startsWith("superscore") == true -> (shareParams as? ShareParams.UriSchemeShareParams)?.run {
                    uri.toDeepLinkData()
                }

                else -> null
            }
        },
        utmParams = if (!utmSource.isNullOrBlank() && !utmCampaign.isNullOrBlank()) {
            // UTM data needs both source and campaign to be non-blank, while content may be null.
            // For example, source "mail" with a blank campaign yields no UTM data at all.
            UtmParams(
                source = utmSource,
                campaign = utmCampaign,
                content = utmContent,
                null,
                null,
            )
        } else {
            null
        },
        rafData = (shareParams as? ShareParams.RafShareParams)?.run {
            // Present only for RafShareParams. The key is converted before orEmpty, so a missing
            // or unconvertible key becomes an empty string, just like a missing token.
            DynamicLink.RafData(
                rafShareKey = rafShareKey?.toCodeOrNull().orEmpty(),
                rafShareToken = rafShareToken.orEmpty(),
                rafSource = rafSource,
            )
        },
        referralData = referrerParams?.referrerCode?.toCodeOrNull()?.let {
            // Referral data exists only when the referrer code converts. Its nested target is
            // chosen by the type of shareParams, not by linkKey. Variants that need a sender
            // become null when the sender fails to convert, whereas Ticket is kept with a null
            // sender.
            DynamicLink.ReferralData(
                referrerCode = it,
                referralLinkKey = linkKey,
                deepLinkData = when (shareParams) {
                    is ShareParams.AnalysisShareParams -> shareParams.senderCode?.toCodeOrNull()?.let { sender ->
                        DynamicLink.ReferralData.DeepLinkData.Analysis(
                            analysisId = shareParams.analysisId,
                            senderCode = sender,
                        )
                    }

                    is ShareParams.ArticleShareParams -> {
                        // Article and community targets need no sender code, so they are always
                        // built when the referral exists.
                        DynamicLink.ReferralData.DeepLinkData.Article(
                            articleId = shareParams.articleId,
                        )
                    }

                    is ShareParams.CommunityShareParams -> {
                        DynamicLink.ReferralData.DeepLinkData.Community(
                            communityId = shareParams.communityId,
                        )
                    }

                    is ShareParams.GameShareParams -> null
                    is ShareParams.PostShareParams -> shareParams.senderCode?.toCodeOrNull()?.let { sender ->
                        DynamicLink.ReferralData.DeepLinkData.Post(
                            postId = shareParams.postId,
                            senderCode = sender,
                        )
                    }

                    is ShareParams.RafShareParams -> shareParams.rafShareKey?.toCodeOrNull()?.let { sender ->
                        DynamicLink.ReferralData.DeepLinkData.Raf(
                            senderCode = sender,
                        )
                    }

                    is ShareParams.SuperPronoShareParams -> null
                    is ShareParams.TicketShareParams -> DynamicLink.ReferralData.DeepLinkData.Ticket(
                        ticketId = shareParams.ticketId,
                        senderCode = shareParams.userId?.toCodeOrNull(),
                    )

                    is ShareParams.UriSchemeShareParams -> null
                    is ShareParams.UserShareParams -> shareParams.userId?.toCodeOrNull()?.let { sender ->
                        DynamicLink.ReferralData.DeepLinkData.Profile(
                            senderCode = sender,
                        )
                    }

                    is ShareParams.VideoShareParams -> shareParams.senderCode?.toCodeOrNull()?.let { sender ->
                        DynamicLink.ReferralData.DeepLinkData.Video(
                            videoId = shareParams.videoId,
                            senderCode = sender,
                        )
                    }

                    // Missing share params still yield referral data, only without a nested
                    // target.
                    null -> null
                },
            )
        },
        analyticsData = DynamicLink.AnalyticsData(
            deeplinkValue = analyticsParams?.deeplinkValue,
            deeplinkPath = analyticsParams?.deeplinkPath,
            experiment = analyticsParams?.experiment,
        ),
    ).takeIf { it.deepLinkData != null || it.utmParams != null || it.rafData != null || it.referralData != null || !url.isNullOrBlank() }
