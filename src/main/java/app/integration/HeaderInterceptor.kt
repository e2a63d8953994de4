/*
 * Adds headers to each outgoing OkHttp request, choosing by variant what source is cast to: 0 sets
 * User-Agent from a UserAgentConfig, and any other value sets Origin and Cookie from a
 * GameHistoryService's config.
 */
package app.integration

import app.transactions3.UserTransactionsApiConfig
import history.GameHistoryService
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val variant: Int, private val source: Any) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = when (variant) {
        0 -> {
            val request = chain.request().newBuilder().apply {
                header(name = "User-Agent", value = (source as UserAgentConfig).userAgent)
            }.build()
            chain.proceed(request = request)
        }
        else -> {
            val config = (source as GameHistoryService).getConfig() as UserTransactionsApiConfig
            val request = chain.request().newBuilder().apply {
                // A null originHeader sends an empty Origin value rather than leaving the header
                // out.
                header(name = "Origin", value = config.originHeader ?: "")
                header(
                    name = "Cookie",
                    value = "${config.sessionIdName}=${config.sessionId}"
                )
            }.build()
            chain.proceed(request = request)
        }
    }
}
