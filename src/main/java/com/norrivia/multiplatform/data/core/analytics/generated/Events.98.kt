package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload type here is kotlinx-serializable, and its SerialName keys are the JSON field
 * names, so changing a key changes the emitted event, while renaming a Kotlin property does not.
 */
public object Events {

    /**
     * The primary constructor keeps name, category and owner as real properties so a decoded
     * payload carries them. The secondary constructor passes its constants by position, so
     * reordering these String parameters would silently swap values.
     */
    @Serializable
    public data class MarketFilterChanged(
        @SerialName("label") override val label: String?,
        @SerialName("action") override val action: String?,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        public constructor(
            label: String? = null,
            action: String? = null,
        ) : this(label, action, "Market_Filter_Changed", "Market Filter", "postbet")
    }

    /**
     * The keys mix casing styles ("MarketGroupId", "sport_id") and are kept exactly as written.
     * The fixed values are passed by position into same-typed String parameters, so parameter
     * order matters.
     */
    @Serializable
    public data class MarketGroupFilter(
        @SerialName("MarketGroupId") public val marketGroupId: String,
        @SerialName("MarketGroupName") public val marketGroupName: String,
        @SerialName("sport_id") public val sportId: String,
        @SerialName("tournament_id") public val tournamentId: String,
        @SerialName("match_id") public val matchId: String,
        @SerialName("status") public val status: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        public constructor(
            marketGroupId: String,
            marketGroupName: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            label: String? = null,
        ) : this(
            marketGroupId,
            marketGroupName,
            sportId,
            tournamentId,
            matchId,
            status,
            "Market_Group_Filter",
            "filter",
            "BetBuilder",
            "-",
            label,
        )
    }
}
