package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Analytics event payloads; each one extends EventPayload.
public object Events {

  /**
   * Serial names must match the wire keys exactly, including the capitalised "Location".
   */
  @Serializable
  public data class MEBBBannerDisplay(
    @SerialName("competition_count") public val competitionCount: Int,
    @SerialName("match_count") public val matchCount: Int,
    @SerialName("Location") public val location: String,
    @SerialName("name") override val name: String,
    @SerialName("action") override val action: String?,
    @SerialName("category") override val category: String?,
    @SerialName("owner") override val owner: String?,
    @SerialName("label") override val label: String?
  ) : EventPayload() {
    /**
     * Callers use this constructor: it fixes name, category and owner, so every instance of this
     * event reports the same identity, and action and label default to null.
     */
    public constructor(
      competitionCount: Int,
      matchCount: Int,
      location: String,
      action: String? = null,
      label: String? = null
    ) : this(
      competitionCount = competitionCount,
      matchCount = matchCount,
      location = location,
      name = "MEBB_Banner_Display",
      action = action,
      category = "BetBuilder",
      owner = "BMB",
      label = label
    )
  }

  /**
   * The id list is serialised as one String, so the caller must join it beforehand.
   */
  @Serializable
  public data class MEBBJalvedorEventAdd(
    @SerialName("match_count") public val matchCount: Int,
    @SerialName("match_with_bb_odd_id_list") public val matchWithBbOddIdList: String,
    @SerialName("Odd") public val odd: String,
    @SerialName("name") override val name: String,
    @SerialName("action") override val action: String?,
    @SerialName("category") override val category: String?,
    @SerialName("owner") override val owner: String?,
    @SerialName("label") override val label: String?
  ) : EventPayload() {
    /**
     * Same pattern: only the event-specific fields are passed; name, category and owner are fixed
     * here.
     */
    public constructor(
      matchCount: Int,
      matchWithBbOddIdList: String,
      odd: String,
      action: String? = null,
      label: String? = null
    ) : this(
      matchCount = matchCount,
      matchWithBbOddIdList = matchWithBbOddIdList,
      odd = odd,
      name = "MEBB_Jalvedor_Event_Add",
      action = action,
      category = "BetBuilder",
      owner = "BMB",
      label = label
    )
  }
}
