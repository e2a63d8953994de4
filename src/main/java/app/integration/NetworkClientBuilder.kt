/*
 * Builds one OkHttpClient from the NetworkClientFactory's dependencies when call runs, so the work
 * can be deferred to whatever invokes the Callable.
 */
package app.integration

import app.feature.responsevalidation.ResponseValidationInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class NetworkClientBuilder(private val owner: NetworkClientFactory, private val caseIndex: Int) : Callable<Any> {
    // caseIndex 0 builds the cached client, any other value the uncached one.
    override fun call(): Any {
        when (caseIndex) {
            // The cached client stores up to 10 MiB in the app's cache dir, records metrics and
            // waits at most 20 seconds to connect, read or write.
            0 -> return owner.run {
                val cache = Cache(
                    directory = appContext.cacheDir,
                    maxSize = 10L * 1024 * 1024
                )
                OkHttpClient.Builder().apply {
                    // Network interceptors run after application interceptors and only for
                    // requests that reach the network, so cache hits skip User-Agent and metrics.
                    addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
                    addNetworkInterceptor(networkClientMetricsInterceptor)
                    addInterceptor(ResponseValidationInterceptor(connectivityManager))
                    connectTimeout(20, TimeUnit.SECONDS)
                    readTimeout(20, TimeUnit.SECONDS)
                    writeTimeout(20, TimeUnit.SECONDS)
                    cache(cache)
                    addInterceptor(ResponseValidationInterceptor(cache))
                }.build()
            }
            else -> return owner.run {

                // This client has no cache and no metrics interceptor, and it keeps OkHttp's
                // default timeouts.
                OkHttpClient.Builder().apply {
                    addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
                    addInterceptor(ResponseValidationInterceptor(connectivityManager))
                }.build()
            }
        }
    }
}
