/*
 * Builds three OkHttpClients at construction, each wrapped in a StateHolder and passed to c_2.b0:
 * one with a shared disk cache, metrics and 20 second timeouts, one plain, and one in init that
 * also uses the cache.
 */
package app.integration

import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import app.feature.responsevalidation.ResponseValidationInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import com.bumptech.glide.c_2
import state.StateHolder
import java.util.concurrent.TimeUnit
import network.metrics.NetworkClientMetricsInterceptor

/**
 * Everything is built eagerly in declaration order: the shared cache, cachedClient, then
 * uncachedClient, then the init block.
 */
class NetworkClients(
    context: Context,
    connectivityManager: ConnectivityManager,
    buildTypeConfig: BuildTypeConfig,
    networkClientMetricsInterceptor: NetworkClientMetricsInterceptor,
    userAgentInterceptor: UserAgentConfig
) {

    private val cache = Cache(
        directory = context.cacheDir,
        maxSize = 10L * 1024 * 1024
    )

    /**
     * cachedClient holds what c_2.b0 returns, not the OkHttpClient itself; the same is true of
     * uncachedClient.
     */
    val cachedClient = run {
        // The 10 MiB (10,485,760 byte) cache in context.cacheDir is shared with the client built
        // in init.
        OkHttpClient.Builder().apply {
            // As network interceptors, User-Agent and metrics apply only to requests that reach
            // the network, not to responses served from the cache.
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addNetworkInterceptor(networkClientMetricsInterceptor)
            // The two ResponseValidationInterceptor instances, one given the connectivity manager
            // and one the cache, are application interceptors that run in the order added.
            addInterceptor(ResponseValidationInterceptor(connectivityManager))
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            cache(cache)

            addInterceptor(ResponseValidationInterceptor(cache))
        }.let {
            it.build()
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }

    /**
     * No cache, metrics interceptor or timeouts are set here, so OkHttp's defaults apply.
     */
    val uncachedClient = run {
        OkHttpClient.Builder().apply {
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addInterceptor(ResponseValidationInterceptor(connectivityManager))
        }.let {
            it.build()
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }

    /**
     * The client built here goes into no field; it shares the cache with cachedClient but keeps
     * default timeouts.
     */
    init {
        OkHttpClient.Builder().apply {
            addNetworkInterceptor(HeaderInterceptor(0, userAgentInterceptor))
            addNetworkInterceptor(networkClientMetricsInterceptor)
            addInterceptor(ResponseValidationInterceptor(cache))
        }.let {
            it.build()
        }.let { client ->
            c_2.b0(StateHolder(2, client), 0L, 3)
        }
    }
}
