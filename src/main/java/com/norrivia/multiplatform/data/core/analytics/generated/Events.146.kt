package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload is serialized with the snake_case keys from its SerialName annotations. The name,
 * category and owner fields are written alongside the event's own fields.
 */
object Events {

    /**
     * The secondary constructor is the only one that fills in the fixed values, so that is the one
     * callers need. The primary constructor accepts any name, category and owner. userId is the
     * only field that must be given.
     */
    @Serializable
    data class SessionUser(
        @SerialName("user_id")
        val userId: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            userId: String,
            action: String? = null,
            label: String? = null,
        ) : this(userId, "session_user", action, "clickstream", "growth", label)
    }

    /**
     * Every field is optional and defaults to null in the secondary constructor. That constructor
     * passes its values to the primary one by position, so a field added, removed or reordered has
     * to be changed in both argument lists.
     */
    @Serializable
    data class SocialOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("ticket_id")
        val ticketId: String?,
        @SerialName("room_id")
        val roomId: String?,
        @SerialName("league_id")
        val leagueId: String?,
        @SerialName("chat_id")
        val chatId: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("reference_user_id")
        val referenceUserId: String?,
        @SerialName("unopened_request_count")
        val unopenedRequestCount: Int?,
        @SerialName("ticket_status")
        val ticketStatus: String?,
        @SerialName("type")
        val type: String?,
        @SerialName("rank")
        val rank: Int?,
        @SerialName("league_name")
        val leagueName: String?,
        @SerialName("division_id")
        val divisionId: String?,
        @SerialName("video_id")
        val videoId: String?,
        @SerialName("community_id")
        val communityId: String?,
        @SerialName("analysis_id")
        val analysisId: String?,
        @SerialName("competition_id")
        val competitionId: String?,
        @SerialName("post_type")
        val postType: PostType?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            screenName: String? = null,
            ticketId: String? = null,
            roomId: String? = null,
            leagueId: String? = null,
            chatId: String? = null,
            matchId: String? = null,
            referenceUserId: String? = null,
            unopenedRequestCount: Int? = null,
            ticketStatus: String? = null,
            type: String? = null,
            rank: Int? = null,
            leagueName: String? = null,
            divisionId: String? = null,
            videoId: String? = null,
            communityId: String? = null,
            analysisId: String? = null,
            competitionId: String? = null,
            postType: PostType? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName, ticketId, roomId, leagueId, chatId, matchId, referenceUserId, unopenedRequestCount,
            ticketStatus, type, rank, leagueName, divisionId, videoId, communityId, analysisId, competitionId,
            postType, "social_open", action, "clickstream", "social", label,
        )
    }
}
