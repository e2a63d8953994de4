package app.integration

import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import app.feature.responsevalidation.ResponseValidationInterceptor
import app.net.http.HttpCache
import app.net.http.HttpClient2
import app.net.http.OkHttpClientBuilder
import com.bumptech.glide.c_2
import holders.StateHolder
import java.util.concurrent.TimeUnit
import network.metrics.NetworkClientMetricsInterceptor

/**
 * Everything is built eagerly in declaration order: cachedClient, then uncachedClient, then the
 * init block.
 */
class NetworkClients(
    context: Context,
    connectivityManager: ConnectivityManager,
    buildTypeConfig: BuildTypeConfig,
    networkClientMetricsInterceptor: NetworkClientMetricsInterceptor,
    userAgentInterceptor: UserAgentConfig
) {

    val cachedClient = run {
        // Same 10 MiB (10,485,760 byte) limit and context.cacheDir directory as the cache created
        // in init.
        val cache = HttpCache(
            directory = context.cacheDir,
            maxSize = 10L * 1024 * 1024
        )
        OkHttpClientBuilder().apply {
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addNetworkInterceptor(networkClientMetricsInterceptor)
            addInterceptor(ResponseValidationInterceptor(connectivityManager))
            // These 20-second connect, read and write timeouts apply only to the cached client.
            setConnectTimeout(20, TimeUnit.SECONDS)
            setReadTimeout(20, TimeUnit.SECONDS)
            setWriteTimeout(20, TimeUnit.SECONDS)
            this.cache = cache

            addInterceptor(ResponseValidationInterceptor(cache))
        }.let {
            HttpClient2(it)
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }

    /**
     * Carries only the user-agent header and connectivity validation; no metrics interceptor,
     * timeouts or cache.
     */
    val uncachedClient = run {
        OkHttpClientBuilder().apply {
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addInterceptor(ResponseValidationInterceptor(connectivityManager))
        }.let {
            HttpClient2(it)
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }

    /**
     * This third client adds the metrics interceptor but no connectivity validation or timeouts.
     */
    init {
        val cache = HttpCache(
            directory = context.cacheDir,
            maxSize = 10L * 1024 * 1024
        )
        OkHttpClientBuilder().apply {
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addNetworkInterceptor(networkClientMetricsInterceptor)
            addInterceptor(ResponseValidationInterceptor(cache))
        }.let {
            HttpClient2(it)
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }
}
