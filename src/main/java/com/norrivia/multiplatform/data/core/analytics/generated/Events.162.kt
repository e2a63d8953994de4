package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload keeps a full primary constructor for serialization and a shorter one that fixes
 * name, category and owner, so callers can't set those.
 */
object Events {

  /**
   * The status field is written under the capitalised key "Status", unlike "type", and the key
   * stays the same if the property is renamed.
   */
  @Serializable
  data class TicketDetailsUndoDelete(
    val ticketId: String,
    @SerialName("type") val type: String,
    @SerialName("Status") val status: String,
    val darklyExpId: String?,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed event name, category and owner.
    constructor(
      ticketId: String,
      type: String,
      status: String,
      darklyExpId: String? = null,
      action: String? = null,
      label: String? = null,
    ) : this(
      ticketId,
      type,
      status,
      darklyExpId,
      "TicketDetails_UndoDelete",
      action,
      "PostBet",
      "postbet",
      label,
    )
  }

  /**
   * Category "PostBet" and owner "postbet" differ only in letter case.
   */
  @Serializable
  data class TicketsOpenFilter(
    @SerialName("type") val type: String,
    val darklyExpId: String?,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed event name, category and owner.
    constructor(
      type: String,
      darklyExpId: String? = null,
      action: String? = null,
      label: String? = null,
    ) : this(
      type,
      darklyExpId,
      "Tickets_Open_Filter",
      action,
      "PostBet",
      "postbet",
      label,
    )
  }

}
