package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
  /**
   * Id fields serialize under snake_case keys and new under "New"; status keeps its property name.
   */
  @Serializable
  data class BetBuilderConflictingSelectionsC(
    @SerialName("match_id")
    val matchId: String,
    @SerialName("sport_id")
    val sportId: String,
    @SerialName("tournament_id")
    val tournamentId: String,
    val status: String,
    @SerialName("New")
    val new: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, category and owner for this event, so callers pass only the event fields; action
     * and label default to null.
     */
    constructor(
      matchId: String,
      sportId: String,
      tournamentId: String,
      status: String,
      new: String,
      action: String? = null,
      label: String? = null,
    ) : this(
      matchId = matchId,
      sportId = sportId,
      tournamentId = tournamentId,
      status = status,
      new = new,
      name = "Bet_Builder_Conflicting_Selections_C",
      action = action,
      category = "BetBuilder",
      owner = "offer",
      label = label,
    )
  }
}
