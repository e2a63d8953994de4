package app.integration

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Each client of this flow, rebuilt with [interceptors] added after its own application
 * interceptors, in the order given; the shared client itself is left unchanged.
 */
fun Flow<OkHttpClient>.withInterceptors(vararg interceptors: Interceptor): Flow<OkHttpClient> =
    map { client ->
        client.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build()
    }

/** The same for a stream of clients: each one rebuilt with [interceptors] added. */
fun Observable<OkHttpClient>.withInterceptors(vararg interceptors: Interceptor): Observable<OkHttpClient> =
    map { client -> client.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build() }
