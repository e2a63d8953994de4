package com.norrivia.multiplatform.data.core.analytics.generated

import Js.Serializable

// Holds the LoginAttempt and LoginError event payloads.
object Events {
  @Serializable
  data class LoginAttempt(
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action and owner, so callers supply only category and label, which both default
     * to null.
     */
    public constructor(category: String? = null, label: String? = null) : this(
      name = "Login_Attempt",
      action = "Attempt",
      category = category,
      owner = "player_account_management",
      label = label,
    )
  }

  @Serializable
  data class LoginError(
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Same fixed owner as LoginAttempt; the two events differ only in name and action.
     */
    public constructor(category: String? = null, label: String? = null) : this(
      name = "Login_Error",
      action = "Error",
      category = category,
      owner = "player_account_management",
      label = label,
    )
  }
}
