package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
  @Serializable
  public data class TestEventDoNotUse(
    public val foo: String,
    public val bar: String,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name and owner, leaving action, category and label to the caller, all null by default.
     */
    public constructor(
      foo: String,
      bar: String,
      action: String? = null,
      category: String? = null,
      label: String? = null,
    ) : this(
      foo,
      bar,
      "testEventDoNotUse",
      action,
      category,
      "growth",
      label,
    )
  }

  /**
   * Serialized output uses the capitalized keys "Status" and "Target" for status and target, while
   * every other field keeps its property name.
   */
  @Serializable
  public data class TicketDetailsClose(
    public val ticketId: String,
    public val type: String,
    @SerialName("Status")
    public val status: String,
    @SerialName("Target")
    public val target: String,
    public val darklyExpId: String?,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action, category and owner to constants, so callers supply only event data;
     * darklyExpId and label default to null.
     */
    public constructor(
      ticketId: String,
      type: String,
      status: String,
      target: String,
      darklyExpId: String? = null,
      label: String? = null,
    ) : this(
      ticketId,
      type,
      status,
      target,
      darklyExpId,
      "TicketDetails_Close",
      "Share",
      "PostBet",
      "postbet",
      label,
    )
  }
}
