package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * THIS FILE IS GENERATED — DO NOT EDIT BY HAND.
 */
public object Events {

          @Serializable
          public data class BetBuilderMarketFavourite(
              @SerialName("match_id") val matchId: String,
    @SerialName("sport_id") val sportId: String,
    @SerialName("tournament_id") val tournamentId: String,
          public val status: String,
    @SerialName("MarketId") val marketId: String,
    @SerialName("MarketName") val marketName: String,
    @SerialName("new_state") val newState: String,
          override val name: String,
          override val action: String?,
          override val category: String?,
          override val owner: String?,
          override val label: String?,
    ) : EventPayload() {

              public constructor(
        matchId: String,
        sportId: String,
        tournamentId: String,
        status: String,
        marketId: String,
        marketName: String,
        newState: String,
          action: String? = null,
          label: String? = null,
      ) : this(
        matchId = matchId,
        sportId = sportId,
        tournamentId = tournamentId,
        status = status,
        marketId = marketId,
        marketName = marketName,
        newState = newState,
        action = action,
        name = "Bet_Builder_Market_Favourite",
        category = "BetBuilder",
        owner = "offer",
        label = label,
      )
    }

}
