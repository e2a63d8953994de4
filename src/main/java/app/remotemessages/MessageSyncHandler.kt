package app.remotemessages

import app.adapter.LambdaAdapter
import app.consent.RequestSupplier
import app.consent.SessionStepFunction
import app.consent.UserRepository
import app.emptystate.MultiplexedHandler
import app.featureflags3.UserDataConfig
import app.realtime.SessionKeySelector
import app.dispatch5.TaggedDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.completable.IgnoreElementCompletable
import app.disposables.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import app.user.session.UserSession
import com.google.android.gms.internal.measurement.V1_2
import com.launchdarkly.sdk.android.J_2
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import io.reactivex.rxjava3.internal.operators.observable.P_2
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.r_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import sessionrx.withSessionHandling

/**
 * Serves two roles. accept handles login sessions, and apply turns a UserDataConfig into the
 * source for remote messages.
 */
class MessageSyncHandler(
    @JvmField val manager: RemoteMessagesManager,
) : Function<Any, CompletableSource>, Consumer<Any> {

    @Throws(Throwable::class)
    override fun accept(o: Any) {
        val session = o as UserSession
        // Logged-out sessions leave the SSE connection alone. A non-UserSession argument throws
        // ClassCastException.
        if (session.isLoggedIn()) {
            manager.remoteMessagesSseManager.reconnect()
        }
    }

    @Throws(Throwable::class)
    override fun apply(o: Any): CompletableSource {
        val dataConfig = o as UserDataConfig
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        val m = manager

        // The branches are checked in order, so useBetlerSseConnection wins over
        // hasValidSignalrPushData. With neither set, messages are requested through the user
        // repository.
        val result = if (dataConfig.useBetlerSseConnection) {
            val sseViaSignalR = m.remoteMessagesSseManager.sseViaSignalR
            val withScheduler = sseViaSignalR.switchMap(LambdaAdapter(6, m.component.background) as Function<List<ApiRemoteMessage>, Observable<List<ApiRemoteMessage>>>)

            val mapped = W_2(withScheduler, MessageListMapper(m.remoteMessagesApiMapper, 0), 0)

            val sendMessages = v_2(
                mapped,
                MessageConsumer(m, 1),
                emptyConsumer,
                emptyAction
            )

            // Switch threads only when not already running on a thread of the target scheduler.
            val observeScheduler = m.component.background
            // The thread name is read once, when apply runs, not on each emission.
            val threadName = Thread.currentThread().name
            // The hop is skipped when the thread is an OkHttp or RxCachedThreadScheduler thread
            // and the scheduler is Schedulers.IO. It is also skipped when the thread is main and
            // the scheduler is the Android main thread.
            val withFallback = if ((!threadName.startsWith("OkHttp", false) && !threadName.startsWith("RxCachedThreadScheduler", false) ||
                    observeScheduler != Schedulers.io()) &&
                (!threadName.startsWith("main", false) || observeScheduler != AndroidSchedulers.mainThread())
            ) {
                sendMessages.observeOn(observeScheduler)
            } else {
                sendMessages
            }

            // The message stream is held in the manager's disposables rather than returned.
            // Disposing the returned source therefore leaves it running.
            m.disposables += J_2.D(withFallback)

            val sseManager = m.remoteMessagesSseManager
            val sseClientObservable = sseManager.client.subject
            val tagModItems = TaggedDispatcher(0, sseManager)
            val tagModDisposable = v_2(
                sseClientObservable,
                tagModItems,
                emptyConsumer,
                emptyAction
            )

            // Only the SSE client event stream, tagged through TaggedDispatcher, is returned to
            // the caller.
            P_2(tagModDisposable)
        } else if (dataConfig.hasValidSignalrPushData) {
            val remoteMessagesSocket = m.remoteMessagesSocket
            // switchMap drops the previous socket stream whenever a new login event arrives.
            val zipped = r_2(
                remoteMessagesSocket.userManager.getLoginEventsOnIo(),
                SessionKeySelector.INSTANCE
            )
                .switchMap(V1_2(remoteMessagesSocket, 16, dataConfig) as Function<UserSession, Observable<List<ApiRemoteMessage>>>)

            val mapped2 = W_2(zipped, MessageListMapper(m.remoteMessagesApiMapper, 1), 0)

            val sendMessages2 = v_2(
                mapped2,
                MessageConsumer(m, 2),
                emptyConsumer,
                emptyAction
            )

            P_2(sendMessages2)
        } else {
            // Throws ClassCastException if userManager is not a UserRepository.
            val userBehavioral = m.userManager as UserRepository
            val emitter = RequestSupplier(5, userBehavioral)
            val createSingle = io.reactivex.rxjava3.internal.operators.single.b_2(emitter, 0)
            val loggedInSingle = createSingle.withSessionHandling(userBehavioral)

            val mapped3 = io.reactivex.rxjava3.internal.operators.single.i_2(
                loggedInSingle,
                SessionStepFunction.STEP_7,
                1
            )

            val mapped4 = io.reactivex.rxjava3.internal.operators.single.i_2(
                mapped3,
                LambdaAdapter(15, m.remoteMessagesApiMapper),
                1
            )

            val mergeRemotes = MultiplexedHandler(13, m)

            val flatMapped = io.reactivex.rxjava3.internal.operators.single.g_2(mapped4, mergeRemotes, 2)

            val ignore = IgnoreElementCompletable(6, flatMapped)
            ignore
        }

        return result
    }
}
