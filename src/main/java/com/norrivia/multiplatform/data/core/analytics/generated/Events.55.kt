package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// Declares the DepositFirstTimeDeposit event payload, with its fields, its serializable
// constructors and its overridden base properties.
object Events {

  /**
   * Serialization goes through the primary constructor, so the fixed identifiers are written and
   * read back like the other fields.
   */
  @Serializable
  data class DepositFirstTimeDeposit(
    val depositStatus: String,
    val depositAmount: String,
    val event: String,
    val hashEmail: String,
    val balance: String,
    val transactionId: String,
    val depositMethod: String,
    val transactionProvider: String,
    val currency: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    /**
     * Callers supply only the deposit fields and an optional label; name, action, category and
     * owner are fixed here, so every event built this way carries the same identifiers.
     */
    constructor(
      depositStatus: String,
      depositAmount: String,
      event: String,
      hashEmail: String,
      balance: String,
      transactionId: String,
      depositMethod: String,
      transactionProvider: String,
      currency: String,
      label: String? = null,
    ) : this(
      depositStatus = depositStatus,
      depositAmount = depositAmount,
      event = event,
      hashEmail = hashEmail,
      balance = balance,
      transactionId = transactionId,
      depositMethod = depositMethod,
      transactionProvider = transactionProvider,
      currency = currency,
      name = "Deposit_First_Time_Deposit",
      action = "Complete",
      category = "Deposit",
      owner = "wallet",
      label = label,
    )
  }
}
