package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
  /**
   * Only two fields get snake_case keys; userPaymentOptionId is serialized under its camelCase
   * property name.
   */
  @Serializable
  public data class NuveiCashierAlternativeVerification(
    @SerialName("verification_status")
    val verificationStatus: String,
    override val label: String?,
    @SerialName("method_status")
    val methodStatus: String,
    val userPaymentOptionId: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
  ) : EventPayload() {
    /**
     * Callers give only the event-specific fields; this fixes the event name and sets owner to
     * "wallet".
     */
    public constructor(
      verificationStatus: String,
      label: String? = null,
      methodStatus: String,
      userPaymentOptionId: String,
      action: String? = null,
      category: String? = null,
    ) : this(verificationStatus, label, methodStatus, userPaymentOptionId, "Nuvei_Cashier_Alternative_Verification", action, category, "wallet")
  }
}
