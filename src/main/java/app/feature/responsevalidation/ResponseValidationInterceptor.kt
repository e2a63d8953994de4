package app.feature.responsevalidation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Guards a client's calls by the device's connection. Built with the connectivity manager it fails
 * a call at once when no network is connected; built with the client's cache it answers a failed
 * call from the cache when the cache holds the response.
 */
class ResponseValidationInterceptor private constructor(
    private val connectivityManager: ConnectivityManager?,
    private val cache: Cache?,
) : Interceptor {

    constructor(connectivityManager: ConnectivityManager) : this(connectivityManager, null)

    constructor(cache: Cache) : this(null, cache)

    /** Kind 1 (the push API's clients): every request goes out with [userAgent] as its User-Agent. */
    constructor(kind: Int, userAgent: String) : this(null, null) {
        this.kind = kind
        this.userAgent = userAgent
    }

    private var kind = 0
    private var userAgent: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (kind == 1) {
            return chain.proceed(request.newBuilder().header("User-Agent", userAgent!!).build())
        }
        if (connectivityManager != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
                throw IOException("No network connection for ${request.url}")
            }
            return chain.proceed(request)
        }
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Only a GET can be answered from the cache; a miss gives 504 and the failure stands.
            if (request.method != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (cached.code == 504) {
                cached.close()
                throw e
            }
            cached
        }
    }
}
