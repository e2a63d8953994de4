package app.payments

import com.norrivia.user.data.rest.model.RegisterResponseData
import io.reactivex.rxjava3.functions.Consumer

/**
 * A successful user API response, chosen by [kind]: 5 is a registration, whose session token the
 * service's later requests carry as their cookie.
 */
class ApiCallback(private val service: UserApiService, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            5 -> (value as RegisterResponseData).token?.let { service.userApiInterceptor.cookieValue = it }
        }
    }
}
