/*
 * Adds an origin header when origin is set and not blank. addHeader appends, so an origin header
 * already on the request is kept next to the new one.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

class OriginInterceptor: Interceptor {

    var origin: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = if (origin.isNullOrBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .addHeader(name = "origin", value = origin!!)
                .build()
        }
        return chain.proceed(request)
    }


}
