package kotlinx.coroutines.rx3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Bridges between the app's Rx streams and coroutine flows. */
object d_2 {

    /** The observable source as a flow. */
    @JvmStatic
    fun <T : Any> a(source: ObservableSource<T>): Flow<T> = source.asFlow()

    /** The flow as an observable. */
    @JvmStatic
    fun <T : Any> b(flow: Flow<T>): Observable<T> = flow.asObservable()

    /** A single that runs the block in the given context. */
    @JvmStatic
    fun <T : Any> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Single<T> =
        rxSingle(context, block)
}
