package app.integration

import Br.f_2
import Cr.b_2
import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.p0_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.u0_2
import io.reactivex.rxjava3.internal.operators.single.g_2
import network.metrics.NetworkClientMetricsInterceptor
import okhttp3.OkHttpClient

class NetworkClientFactory(
    val appContext: Context,
    val connectivityManager: ConnectivityManager,
    val buildTypeConfig: BuildTypeConfig,
    val networkClientMetricsInterceptor: NetworkClientMetricsInterceptor,
    val userAgentInterceptor: UserAgentConfig
) {
    /**
     * Both subjects belong to this factory instance, so separate factories never share results.
     */
    val resultSubject = b_2.v<OkHttpClient>()
    val stateSubject = b_2.v<Any>()

    init {
        b_2.v<Any>()
    }

    var started = false
    var stateStarted = false

    /**
     * Only the first call builds clients, through NetworkClientBuilder case 0, the cached branch.
     */
    fun loadClients(): Observable<*> {
        return if (!started) {
            // Set before building, so a call made while the first build is still running reads
            // resultSubject instead.
            started = true
            val clientSingle = s0_2(2, NetworkClientBuilder(this, 0)).subscribeOn(f_2.c)
            // The built client is kept in resultSubject and read back from it, as later calls do.
            p0_2(g_2(clientSingle, Consumer { resultSubject.onNext(it as OkHttpClient) }, 2), 4, Function<Any, Observable<OkHttpClient>> { u0_2(resultSubject, 1) })

        } else {
            // Later calls read from resultSubject instead of building the client again.
            u0_2(resultSubject, 1).observeOn(f_2.c)
        }
    }

    /** The network clients, as the REST clients take them: the same stream as [loadClients]. */
    fun get(): Observable<*> = loadClients()

    /** The network clients as one service's request takes them (the same stream as [loadClients]). */
    @Suppress("UNCHECKED_CAST")
    fun createClient(): Observable<OkHttpClient> = loadClients() as Observable<OkHttpClient>
}
