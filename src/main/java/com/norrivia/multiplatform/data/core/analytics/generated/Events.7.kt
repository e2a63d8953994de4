package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the event payload classes; each serializes to a map of snake_case keys given by its
 * SerialName annotations.
 */
object Events {
  /**
   * The primary constructor is the one used for decoding: all nine keys must be present in the
   * input, including the nullable ones, because none has a default.
   */
  @Serializable
  data class BetBuilderBannerDismiss(
    @SerialName("sport_id")
    val sportId: String,
    @SerialName("tournament_id")
    val tournamentId: String,
    @SerialName("match_id")
    val matchId: String,
    @SerialName("status")
    val status: String,
    @SerialName("name")
    override val name: String,
    @SerialName("action")
    override val action: String?,
    @SerialName("category")
    override val category: String?,
    @SerialName("owner")
    override val owner: String?,
    @SerialName("label")
    override val label: String?
  ) : EventPayload() {
    // Fills in the fixed event name, category and owner of this event.
    constructor(
      sportId: String,
      tournamentId: String,
      matchId: String,
      status: String,
      action: String? = null,
      label: String? = null
    ) : this(
      sportId = sportId,
      tournamentId = tournamentId,
      matchId = matchId,
      status = status,
      name = "Bet_Builder_Banner_Dismiss",
      action = action,
      category = "BetBuilder",
      owner = "-",
      label = label
    )
  }
}
