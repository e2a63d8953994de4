package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Analytics payloads for reopening an account: its start and the start of its verification,
// each with its username hash, name, action, category, owner and label.
public object Events {
  /**
   * Serialization uses the primary constructor, so the fixed fields are read back as stored.
   */
  @Serializable
  public data class ReopenAccountStart(
    public val usernameHash: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action and owner; callers give only the hash, with category and label null by
     * default.
     */
    public constructor(
      usernameHash: String,
      category: String? = null,
      label: String? = null,
    ) : this(
      usernameHash,
      "Reopen_Account_Start",
      "Reopen_Account",
      category,
      "player_account_management",
      label,
    )
  }

  @Serializable
  public data class ReopenAccountStartVerification(
    public val usernameHash: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Shares action and owner with ReopenAccountStart; only the name tells the two steps apart.
     */
    public constructor(
      usernameHash: String,
      category: String? = null,
      label: String? = null,
    ) : this(
      usernameHash,
      "Reopen_Account_Start_Verification",
      "Reopen_Account",
      category,
      "player_account_management",
      label,
    )
  }
}
