package casino.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the casino config's language (its language request header value) as Accept-Language on
 * casino requests once the sync view model has set it.
 */
class CasinoLanguageInterceptor : Interceptor {

    @Volatile
    var language: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val value = language ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", value).build())
    }
}
