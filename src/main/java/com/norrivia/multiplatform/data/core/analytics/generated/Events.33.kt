package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization uses the primary constructor, which has no defaults, so decoding needs every
     * key present unless the Json configuration relaxes missing nulls. Code building events should
     * call the secondary constructor, which sets name, category and owner to fixed values.
     * Overriding them through the primary constructor makes the payload no longer identify as
     * "jalvedor_add_result".
     */
    @Serializable
    public data class JalvedorAddResult(
        val result: JalvedorResult?,
        @SerialName("sport_id") val sportId: String?,
        @SerialName("category_id") val categoryId: String?,
        @SerialName("tournament_id") val tournamentId: String?,
        @SerialName("event_id") val eventId: String?,
        @SerialName("event_status") val eventStatus: Status?,
        @SerialName("market_group_id") val marketGroupId: Int?,
        val price: String?,
        @SerialName("odd_uuid") val oddUuid: String?,
        @SerialName("source_screen") val sourceScreen: SelectionSourceScreen?,
        @SerialName("market_group_filter_id") val marketGroupFilterId: Int?,
        @SerialName("name") override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            result: JalvedorResult? = null,
            sportId: String? = null,
            categoryId: String? = null,
            tournamentId: String? = null,
            eventId: String? = null,
            eventStatus: Status? = null,
            marketGroupId: Int? = null,
            price: String? = null,
            oddUuid: String? = null,
            sourceScreen: SelectionSourceScreen? = null,
            marketGroupFilterId: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            result,
            sportId,
            categoryId,
            tournamentId,
            eventId,
            eventStatus,
            marketGroupId,
            price,
            oddUuid,
            sourceScreen,
            marketGroupFilterId,
            "jalvedor_add_result",
            action,
            "clickstream",
            "sports",
            label,
        )
    }

}
