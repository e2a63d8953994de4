package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Each nested class is a serializable analytics payload that extends EventPayload and overrides
 * its name, action, category, owner and label.
 */
object Events {
    /**
     * The full primary constructor is what deserialization uses. Its properties have no defaults,
     * so kotlinx.serialization treats all five keys as required when decoding.
     */
    @kotlinx.serialization.Serializable
    data class SportEventOpened(
        @kotlinx.serialization.SerialName("name") override val name: String,
        @kotlinx.serialization.SerialName("action") override val action: String?,
        @kotlinx.serialization.SerialName("category") override val category: String?,
        @kotlinx.serialization.SerialName("owner") override val owner: String?,
        @kotlinx.serialization.SerialName("label") override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(action: String? = null, category: String? = null, label: String? = null) :
            this("sport-event-opened", action, category, "web_platform", label)
    }


    /**
     * There is no convenience constructor, so callers must pass name and owner themselves. type,
     * rank and the overridden fields have no SerialName, so their property names are used as keys.
     */
    @Serializable
    data class SocialOpen(
        @kotlinx.serialization.SerialName("screen_name") val screenName: String?,
        @kotlinx.serialization.SerialName("ticket_id") val ticketId: String?,
        @kotlinx.serialization.SerialName("room_id") val roomId: String?,
        @kotlinx.serialization.SerialName("league_id") val leagueId: String?,
        @kotlinx.serialization.SerialName("chat_id") val chatId: String?,
        @kotlinx.serialization.SerialName("match_id") val matchId: String?,
        @kotlinx.serialization.SerialName("reference_user_id") val referenceUserId: String?,
        @kotlinx.serialization.SerialName("unopened_request_count") val unopenedRequestCount: Int?,
        @kotlinx.serialization.SerialName("ticket_status") val ticketStatus: String?,
        val type: String?,
        val rank: Int?,
        @kotlinx.serialization.SerialName("league_name") val leagueName: String?,
        @kotlinx.serialization.SerialName("division_id") val divisionId: String?,
        @kotlinx.serialization.SerialName("video_id") val videoId: String?,
        @kotlinx.serialization.SerialName("community_id") val communityId: String?,
        @kotlinx.serialization.SerialName("analysis_id") val analysisId: String?,
        @kotlinx.serialization.SerialName("competition_id") val competitionId: String?,
        @kotlinx.serialization.SerialName("post_type") val postType: PostType?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload()
}
