/*
 * Sets up the HTTP client used for server-sent events and wraps an event stream in an Observable
 * that is rebuilt on each subscription and retried. openSseObservable hands stream creation to a
 * UserRequestSupplier and the retry decision to a TaggedDelegate. Both get this client, so they
 * can reach its internal gson, interceptor, retryDelay and subject.
 */
package app.filters2

import app.network2.ClientCustomizer as BaseNavigationProvider
import app.net.http.HttpClient2
import app.consent.UserRequestSupplier
import app.consent.UserManager
import eventstream.SseClient
import notifications7.TaggedDelegate
import app.network3.CookieInterceptor
import app.core.concurrency.RxSchedulers
import promotion.card.ServiceSupplier
import com.google.gson.Gson
import events.EventSubject
import app.network2.LaunchOutcomeBase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import org.reactivestreams.Publisher

class SseStreamClient(
    okHttpClientProvider: LaunchOutcomeBase,
    internal val gson: Gson,
    internal val userApiInterceptor: CookieInterceptor,
    private val userManager: UserManager,
    private val rxSchedulers: RxSchedulers
): BaseNavigationProvider(okHttpClientProvider) {

    private val service = lazy(ServiceSupplier(22, this))

    override fun applyClient(okHttpClient: HttpClient2): HttpClient2 {
        val builder = okHttpClient.newBuilder()
        builder.setReadTimeout(60, TimeUnit.SECONDS)
        return builder.build()
    }

    internal var retryDelay = 3L
    internal val subject = EventSubject.create()

    fun openSseObservable(rxSse: SseClient, url: String, requestId: Long): Observable<Any> {
        // defer calls the supplier again on every subscription, including each resubscription that
        // retryWhen triggers, so a retry opens a fresh stream rather than replaying the failed
        // one.
        return Flowable.defer(UserRequestSupplier(rxSse, url, this) as Supplier<Publisher<Any>>)
            .retryWhen(TaggedDelegate(28, this) as Function<Flowable<Throwable>, Publisher<*>>)
            .toObservable()
    }
}
