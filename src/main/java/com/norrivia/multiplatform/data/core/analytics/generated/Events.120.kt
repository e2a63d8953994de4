package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provides events for tracking.
 */
public object Events {

    /**
     * The snake_case keys set the field names in the serialized output. The inherited fields have
     * no SerialName, so they keep their property names. Deserializing uses the primary constructor
     * and reads name, category and owner from the data.
     */
    @Serializable
    public data class OfferOpen(

        @SerialName("screen_name") val screenName: String?,

        @SerialName("sport_id") val sportId: String?,

        @SerialName("category_id") val categoryId: String?,

        @SerialName("competition_id") val competitionId: String?,

        @SerialName("tournament_id") val tournamentId: String?,

        @SerialName("match_id") val matchId: String?,

        @SerialName("competition_status") val competitionStatus: Status?,

        @SerialName("match_status") val matchStatus: Status?,

        @SerialName("offset_index") val offsetIndex: Int?,

        @SerialName("number_of_items") val numberOfItems: Int?,

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

    ) : EventPayload() {
        /**
         * This constructor fixes name "offer_open", category "clickstream" and owner "offer", so
         * callers set only the tracked fields, action and label.
         */
        public constructor(
            screenName: String? = null,
            sportId: String? = null,
            categoryId: String? = null,
            competitionId: String? = null,
            tournamentId: String? = null,
            matchId: String? = null,
            competitionStatus: Status? = null,
            matchStatus: Status? = null,
            offsetIndex: Int? = null,
            numberOfItems: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, sportId, categoryId, competitionId, tournamentId, matchId,
            competitionStatus, matchStatus, offsetIndex, numberOfItems, "offer_open", action,
            "clickstream", "offer", label)
    }
}
