/*
 * Sends a shop withdrawal through the UserApi it is applied to. The request carries the fixed
 * amount, the account number and the withdrawal type's API value.
 */
package app.payments

import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.requests.ShopWithdrawalBodyRequest
import app.user.api.UserApi
import io.reactivex.rxjava3.functions.Function

class ShopWithdrawalFunction(
    val client: UserApiService,
    val amount: Double,
    val accountNumber: String,
    val type: WithdrawalType,
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        // The input must be a UserApi, or the cast throws; client is not read here.
        val userApi = o as UserApi

        return userApi.shopWithdrawal(
            "api/v1",
            ShopWithdrawalBodyRequest(
                amount = amount,
                accountNumber = accountNumber,
                type = type.apiValue
            )
        )
    }
}
