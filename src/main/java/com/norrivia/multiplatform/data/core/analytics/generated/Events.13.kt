package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
  @Serializable
  public data class BetBuilderConflictingSelections
  /**
   * JSON keys come from SerialName, not property names, so property new is written as "New".
   */
  public constructor(
    @SerialName("match_id")
    public val matchId: String,
    @SerialName("sport_id")
    public val sportId: String,
    @SerialName("tournament_id")
    public val tournamentId: String,
    @SerialName("status")
    public val status: String,
    @SerialName("New")
    public val new: String,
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
    // Fixes name, category and owner so every event built here carries the same identity; action
    // and label default to null.
    public constructor(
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
      name = "Bet_Builder_Conflicting_Selections",
      action = action,
      category = "BetBuilder",
      owner = "offer",
      label = label,
    )
  }
}
