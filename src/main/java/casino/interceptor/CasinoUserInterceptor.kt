package casino.interceptor

import app.casino.config.CasinoApiConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's session to casino requests: a cookie named by the casino config's
 * session name, holding the user's token. The sync view models keep config and token current.
 */
class CasinoUserInterceptor : Interceptor {

    @Volatile
    var userToken: String? = null

    @Volatile
    private var sessionName: String? = null

    fun updateConfig(config: CasinoApiConfig) {
        sessionName = config.sessionName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val name = sessionName
        val token = userToken
        val request = if (name != null && token != null) {
            chain.request().newBuilder().addHeader("Cookie", "$name=$token").build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
