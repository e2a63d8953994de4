/*
 * Collects the settings for an HTTP client in public mutable fields that other code reads
 * directly. The init block gives every non-null field a default, and the methods then overwrite
 * single fields. Interceptors are appended in call order, timeouts go through Timeouts.toMillis,
 * and sslSocketFactory updates the socket factory, trust manager and certificate chain cleaner
 * together. The methods return Unit, so calls cannot be chained.
 */
package app.net.http

import app.common.util.TrustPlatform
import app.core.AlertDialogBuilder
import app.core.UiHelpers
import app.dispatch2.DispatchAdapter
import app.dispatch3.MultiTypeHandler
import events.PermissionResultHandler
import java.net.Proxy
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import timing.Timeouts
import tls.DefaultHostnameVerifier

class OkHttpClientBuilder {
    @JvmField
    var certificateChainCleaner: UiHelpers? = null
    @JvmField
    var callTimeout: Int = 0
    @JvmField
    var connectTimeout: Int = 0
    @JvmField
    var connectionPool: DispatchAdapter
    @JvmField
    var connectionSpecs: List<*>
    @JvmField
    var cookieJar: CookieJar
    @JvmField
    var dns: RegistrationPresenter
    @JvmField
    var eventListenerFactory: PermissionResultHandler
    @JvmField
    var followRedirects: Boolean
    @JvmField
    var followSslRedirects: Boolean
    @JvmField
    var hostnameVerifier: HostnameVerifier
    /**
     * This is a val, so the list object itself never changes; addInterceptor appends to it, so
     * interceptors keep the order in which they were added.
     */
    @JvmField
    val interceptors: ArrayList<Interceptor>
    @JvmField
    var minWebSocketMessageSize: Long
    @JvmField
    val networkInterceptors: ArrayList<Interceptor>
    @JvmField
    var pingInterval: Int = 0
    @JvmField
    var protocols: List<*>
    @JvmField
    var proxy: Proxy? = null
    @JvmField
    var proxyAuthenticator: Authenticator
    @JvmField
    var proxySelector: ProxySelector? = null
    @JvmField
    var readTimeout: Int
    @JvmField
    var retryOnConnectionFailure: Boolean
    @JvmField
    var socketFactory: SocketFactory
    @JvmField
    var sslSocketFactory: SSLSocketFactory? = null
    @JvmField
    var trustManager: X509TrustManager? = null
    @JvmField
    var writeTimeout: Int
    @JvmField
    var cache: BrowserConfig? = null
    @JvmField
    var authenticator: Authenticator
    @JvmField
    var certificatePinner: BundleParamsFactory
    @JvmField
    var dispatcher: AlertDialogBuilder
    /**
     * Stays null unless set elsewhere. sslSocketFactory resets it to null whenever the factory or
     * trust manager passed in differs from the stored one.
     */
    @JvmField
    var cachedTrustInfo: MultiTypeHandler? = null

    /**
     * Connect, read and write timeouts default to 10000, while callTimeout and pingInterval keep
     * their 0 initializers. The proxy, proxySelector, sslSocketFactory, trustManager and cache
     * fields stay null.
     */
    init {
        dispatcher = AlertDialogBuilder(7)
        connectionPool = DispatchAdapter(5, 5L, TimeUnit.MINUTES)
        interceptors = ArrayList()
        networkInterceptors = ArrayList()
        eventListenerFactory = PermissionResultHandler()
        retryOnConnectionFailure = true
        authenticator = Authenticator.DEFAULT
        followRedirects = true
        followSslRedirects = true
        cookieJar = CookieJar.DEFAULT
        dns = RegistrationPresenter.DEFAULT
        // The proxy authenticator starts out as the same instance as the regular one.
        proxyAuthenticator = authenticator
        val socketFactory2 = SocketFactory.getDefault()
        socketFactory = socketFactory2
        connectionSpecs = HttpClient2.DEFAULT_CONNECTION_SPECS
        protocols = HttpClient2.DEFAULT_PROTOCOLS
        hostnameVerifier = DefaultHostnameVerifier
        certificatePinner = BundleParamsFactory.DEFAULT
        connectTimeout = 10000
        readTimeout = 10000
        writeTimeout = 10000
        minWebSocketMessageSize = 1024L
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun addNetworkInterceptor(interceptor: Interceptor) {
        networkInterceptors.add(interceptor)
    }

    /**
     * The stored Int is whatever Timeouts.toMillis returns for the value and unit pair;
     * readTimeout and writeTimeout follow the same pattern for their own fields.
     */
    fun connectTimeout(timeout: Long, unit: TimeUnit) {
        connectTimeout = Timeouts.toMillis(timeout, unit)
    }

    fun readTimeout(timeout: Long, unit: TimeUnit) {
        readTimeout = Timeouts.toMillis(timeout, unit)
    }

    /**
     * The comparison must run before the fields are reassigned. On the first call both stored
     * values are null, so any arguments clear cachedTrustInfo.
     */
    fun sslSocketFactory(sslSocketFactory: SSLSocketFactory, trustManager: X509TrustManager) {
        // Drop cached state derived from the previous TLS setup when it changes.
        if ((this.sslSocketFactory != sslSocketFactory) || (this.trustManager != trustManager)) {
            cachedTrustInfo = null
        }
        this.sslSocketFactory = sslSocketFactory
        val companion = TrustPlatform.instance
        // The cleaner is rebuilt from the new trust manager on every call, even when both
        // arguments match the stored ones.
        certificateChainCleaner = companion.buildCertificateChainCleaner(trustManager)
        this.trustManager = trustManager
    }

    fun writeTimeout(timeout: Long, unit: TimeUnit) {
        writeTimeout = Timeouts.toMillis(timeout, unit)
    }
}
