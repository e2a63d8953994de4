package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Serializable payload classes for the account activation event
// and its activation error event.
public object Events {

  @Serializable
  public data class AccountActivated(
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action, category and owner so callers pass only an optional label; the
     * serializer still writes and reads all five fields.
     */
    public constructor(label: String? = null) : this(
      "Account_Activated",
      "Activate",
      "Registration",
      "player_account_management",
      label,
    )
  }

  @Serializable
  public data class AccountActivationError(
    public val errorMessage: String,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Shares action, category and owner with AccountActivated; only the name differs, and
     * errorMessage is required.
     */
    public constructor(errorMessage: String, label: String? = null) : this(
      errorMessage,
      "Account_Activation_Error",
      "Activate",
      "Registration",
      "player_account_management",
      label,
    )
  }

}
