/*
 * Serializable deposit request body. code and account serialize as e_money_pin and
 * destination_account, and action and provider default to deposit and transaks.
 */
package app.dalsalio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiTransaksDepositBodyRequest(
  public val amount: Double,
  @SerialName("e_money_pin")
  public val code: String? = null,
  @SerialName("destination_account")
  public val account: String? = null,
  public val action: String = "deposit",
  public val provider: String = "transaks",
  public val session: String? = null,
  public val sessionId: String? = null,
)
