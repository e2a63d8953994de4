package Y2

import apierrors.ApiErrorException
import app.payments.UserApiService
import app.user.api.UserApi
import com.google.gson.JsonElement
import io.reactivex.rxjava3.functions.Function
import okhttp3.OkHttpClient
import user.transactions.BaseResponse
import kotlin.reflect.KClass

/**
 * The user API service's mappers, picked by [kind]: 24 builds the [UserApi] on the client at the
 * base URL [arg]; 25 reads a successful response's data as the class [arg] (an unsuccessful one
 * fails with [ApiErrorException]).
 */
class ServiceFunction(val owner: UserApiService, val kind: Int, val arg: Any) : Function<Any, Any> {

    override fun apply(o: Any): Any = when (kind) {
        24 -> owner.createApi(o as OkHttpClient, arg as String)
        else -> {
            val response = o as BaseResponse<*>
            if (response.success != true) throw ApiErrorException(response)
            owner.gson.fromJson(response.data as JsonElement?, (arg as KClass<*>).java)
        }
    }
}
