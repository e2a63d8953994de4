package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload's secondary constructor fixes name, category and owner. The primary constructor
 * accepts any values for them.
 */
public object Events {
  @Serializable
  public data class BetBuilderLegRemove(
    @SerialName("match_id")
    public val matchId: String,
    @SerialName("sport_id")
    public val sportId: String,
    @SerialName("tournament_id")
    public val tournamentId: String,
    public val status: String,
    @SerialName("MarketId")
    public val marketId: String,
    @SerialName("MarketName")
    public val marketName: String,
    @SerialName("Pick")
    public val pick: String,
    @SerialName("Odd")
    public val odd: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    // Fills in the fixed event name, category and owner
    public constructor(
      matchId: String,
      sportId: String,
      tournamentId: String,
      status: String,
      marketId: String,
      marketName: String,
      pick: String,
      odd: String,
      action: String? = null,
      label: String? = null,
    ) : this(
      matchId,
      sportId,
      tournamentId,
      status,
      marketId,
      marketName,
      pick,
      odd,
      "Bet_Builder_Leg_Remove",
      action,
      "BetBuilder",
      "offer",
      label,
    )
  }

}
