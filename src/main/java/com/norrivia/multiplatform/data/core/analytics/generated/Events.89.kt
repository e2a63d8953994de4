package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the event payloads; each nested class is one event serialized with kotlinx.serialization.
 */
object Events {
    /**
     * The SerialName values are the wire keys, including the mixed-case "MarketId" and "Odd", so a
     * property can be renamed freely but a key cannot without changing the sent payload. The
     * market id list travels as a single String, not a JSON array.
     */
    @Serializable
    data class MEBBLegAdd(
        @SerialName("match_id") val matchId: String,
        val position: Int,
        @SerialName("market_category") val marketCategory: String,
        @SerialName("available_market_id_list") val availableMarketIdList: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("market_position") val marketPosition: Int,
        @SerialName("odd_id") val oddId: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ): EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            oddId: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            oddId = oddId,
            odd = odd,
            name = "MEBB_Leg_Add",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }
}
