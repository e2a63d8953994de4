/*
 * Serializable deposit response in which every field is nullable with a null default, and customer
 * and payment read from customer_id and payment_id.
 */
package app.dalsalio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiTransaksDepositBodyResponse(
  public val amount: Double? = null,
  @SerialName("customer_id")
  public val customer: String? = null,
  @SerialName("payment_id")
  public val payment: String? = null,
  public val response: String? = null,
  public val reason: String? = null,
)
