/*
 * Holds HTTP client settings, copies them onto an OkHttpClientBuilder in applyTo, and turns the
 * stored header map into a HeadersBuilder. Timeouts are normalized in the constructor, so applyTo
 * sets connect, read and write timeouts from positive values. The companion's closeClient tears a
 * client down by cancelling dispatcher calls, shutting down its executor, closing idle pooled
 * connections and finally closing the remaining config.
 */
package net.garrobex

import app.dispatch2.DispatchAdapter
import app.net.http.Authenticator
import app.net.http.HttpClient2
import app.net.http.OkHttpClientBuilder
import headers.HeadersBuilder
import java.net.Proxy
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class HttpClientConfig2(connectTimeout: Long, attrs: HashMap<String, String>,
                        readTimeout: Long) {
    /**
     * Zero or negative timeouts fall back to 10000 ms; connectTimeout 0 gives 10000, while 2500
     * stays 2500.
     */
    val connectTimeoutMillis: Long = if (connectTimeout > 0L) connectTimeout else 10000L
    /**
     * The header map is copied, so later changes to attrs do not reach this config.
     */
    val headers: Map<String, String> = HashMap(attrs)
    val proxy: Proxy? = null
    val proxyAuthenticator: Authenticator? = null
    val socketFactory: SocketFactory? = null
    val readTimeoutMillis: Long = if (readTimeout > 0L) readTimeout else 10000L
    val sslSocketFactory: SSLSocketFactory? = null
    val trustManager: X509TrustManager? = null
    fun applyTo(builder: OkHttpClientBuilder) {

        // Each call replaces the builder's connection pool with a new DispatchAdapter, so clients
        // configured this way do not share a pool.
        builder.connectionPool = DispatchAdapter(5, 5L, TimeUnit.SECONDS)
        val connectTimeout: Long = connectTimeoutMillis
        if (connectTimeout > 0L) {
            builder.setConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        val readTimeout: Long = readTimeoutMillis
        if (readTimeout > 0L) {
            val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
            builder.setReadTimeout(readTimeout, timeUnit);
            // The write timeout reuses the read timeout value.
            builder.setWriteTimeout(readTimeout, timeUnit);
        }

        builder.retryOnConnectionFailure = false
        if (socketFactory != null) {
            // A plain socket factory must not be an SSLSocketFactory; that case throws
            // IllegalArgumentException after the pool and timeouts are already set but before the
            // socket factory is.
            if (socketFactory is SSLSocketFactory)
                throw IllegalArgumentException("socketFactory instanceof SSLSocketFactory".toString());

            // Here and for the proxy and authenticator below, cachedTrustInfo is cleared only when
            // the new value differs from the builder's current one.
            if (socketFactory != builder.socketFactory)
                builder.cachedTrustInfo = null

            builder.socketFactory = socketFactory
        }

        if (sslSocketFactory != null) {
            builder.setSslSocketFactory(sslSocketFactory, trustManager)
        }

        if (proxy != null) {
            if (proxy != builder.proxy)
                builder.cachedTrustInfo = null

            builder.proxy = proxy
            // The proxy authenticator is applied only inside the proxy branch, so it has no effect
            // when no proxy is set.
            if (proxyAuthenticator != null) {
                if (proxyAuthenticator != builder.proxyAuthenticator)
                    builder.cachedTrustInfo = null

                builder.proxyAuthenticator = proxyAuthenticator
            }
        }
    }



    fun toHeaders(): HeadersBuilder {
        // Entries are added in the copied HashMap's iteration order, which is not defined.
        return HeadersBuilder(1).also { headersBuilder ->
            headers.forEach { (key, value) ->
                headersBuilder.add(key, value)
            }
        }
    }

    companion object {
        @JvmStatic
        fun closeClient(client: HttpClient2) {

            // Each of the three client parts is handled only when present; the dispatcher's calls
            // are cancelled before its executor service is shut down.
            client.dialogBuilder?.let { dispatcher ->
                dispatcher.cancelAll().also {
                    dispatcher.executorService()
                    dispatcher.executorService().shutdown()
                }
            }
            client.dispatchAdapter?.let { pool ->
                pool.closeIdleConnections()
            }

            client.browserConfig?.let { config ->
                try {
                    config.close()
                } catch (e: Exception) {
                    // failures while closing are ignored
                }
            }
        }
    }

}
