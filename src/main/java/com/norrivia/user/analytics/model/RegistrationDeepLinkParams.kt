/*
 * Each subclass carries the ids of one kind of shared item a referral link can point at. Every
 * field is nullable, so a link missing an id still yields an instance. Because the parent is
 * sealed, a when over these kinds can be checked for completeness.
 */
package com.norrivia.user.analytics.model

/**
 * The shared item a referral link pointed at, serialized into the registration's acquisition
 * content.
 */
sealed class RegistrationDeepLinkParams {
    data class AnalysisDeepLinkParams(val analysisId: String?, val analysisUserId: String?) : RegistrationDeepLinkParams()
    data class PostDeepLinkParams(val postId: String?, val postUserId: String?) : RegistrationDeepLinkParams()
    data class ArticleDeepLinkParams(val articleId: String?) : RegistrationDeepLinkParams()
    data class CommunityDeepLinkParams(val communityId: String?) : RegistrationDeepLinkParams()
    data class ProfileDeepLinkParams(val userId: String?) : RegistrationDeepLinkParams()
    data class TicketDeepLinkParams(val ticketId: String?, val ticketUserId: String?) : RegistrationDeepLinkParams()
    data class RafDeepLinkParams(val rafCode: String?) : RegistrationDeepLinkParams()
    data class VideoDeepLinkParams(val videoId: String?, val videoUserId: String?) : RegistrationDeepLinkParams()
}
