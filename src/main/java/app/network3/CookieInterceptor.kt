/*
 * Adds a Cookie header built from the mutable cookieName and cookieValue to each outgoing request.
 * A request whose last path segment is login passes through untouched.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {

    var cookieValue: String? = null
    var cookieName: String? = null

    /**
     * Returns null when the value is null or blank or the name is null; for example, name sid and
     * value abc give sid=abc.
     */
    fun buildCookieHeader(): String? {
        return if (cookieValue.isNullOrBlank() || cookieName == null) {
            null
        } else {
            "$cookieName=$cookieValue"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.pathSegments.lastOrNull() == "login") {
            return chain.proceed(request)
        }

        val cookie = buildCookieHeader()
        // Any existing Cookie header is removed so the built cookie replaces it; when no cookie is
        // built, this builder is discarded and an existing header stays.
        val builder = request.newBuilder().apply {
            removeHeader("Cookie")
        }
        // Without a cookie the original request is sent unchanged
        val newRequest = if (cookie != null) {
            builder.addHeader(name = "Cookie", value = cookie).build()
        } else {
            request
        }
        return chain.proceed(newRequest)

    }
}
