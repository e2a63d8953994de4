/*
 * Keeps the current remote-message list in mSubject and feeds it from the source that the user
 * data config selects. onStop adds three subscriptions to disposables. The first is the
 * config-driven sync through MessageSyncHandler. The second runs MessageConsumer case 0 five
 * seconds after each messagesSubject signal. The third passes login events to MessageSyncHandler,
 * which reconnects SSE. publishMessages merges new messages into the stored list, skipping
 * comparison keys already stored, and refreshes the session when KYC_SUCCESS first appears.
 */
package app.remotemessages

import app.consent.LoginSessionSetup
import app.consent.SessionRefreshAction
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.UserDataConfigProvider
import app.promorewards.RefreshPromoRewardsUseCase
import app.realtime.RemoteMessagesSocket
import app.realtime.RemoteMessagesSseManager
import app.remotemessages.mapping.RemoteMessageMapper
import app.remotemessages.model.RemoteMessage
import app.rx.completable.IgnoreElementCompletable
import observers.CallbackObserver
import app.disposables.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.launchdarkly.sdk.android.J_2
import logging.Logger
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.p0_2
import io.reactivex.rxjava3.internal.operators.observable.r_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import kotlinx.coroutines.rx3.d_2
import presenter.BaseSubjectPresenter
import java.util.Objects
import java.util.concurrent.TimeUnit

class RemoteMessagesManager(
    val userManager: UserManager,
    val remoteMessagesSocket: RemoteMessagesSocket,
    val remoteMessagesSseManager: RemoteMessagesSseManager,
    val remoteConfigProvider: UserDataConfigProvider,
    val userInteractor: UserDataRefresher,
    val remoteMessagesApiMapper: RemoteMessageMapper,
    val refreshPromoRewardsUseCase: RefreshPromoRewardsUseCase,
) : BaseSubjectPresenter() {

    /**
     * This subject only signals and carries no data. MessageActionRunnable emits Unit on it when
     * asked to notify.
     */
    @JvmField
    val messagesSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    init {
        // mSubject stores the message list typed as Any, so currentMessages casts it back to
        // List<RemoteMessage>.
        mSubject = BehaviorSubject.create<Any>()
    }

    override fun clearSubscriptions() {
        remoteMessagesSocket.disconnect()
        super.clearSubscriptions()
    }

    /**
     * Subscribes to the remote config, the delayed message notifications and the login events.
     */
    override fun onStop() {
        val configObservable = d_2.b(remoteConfigProvider.configFlow)
        // The config flow is converted to an Observable. Errors from the sync are logged and then
        // end the chain with completion, so none reaches the subscriber.
        val firstConfig = z_2(configObservable).observeOn(component.background)
        val connectSse = io.reactivex.rxjava3.internal.operators.single.k_2(firstConfig, 0, MessageSyncHandler(this))
            .subscribeOn(component.background)
            .doOnError { Logger.error(it) }.onErrorComplete()
        disposables += J_2.q(connectSse)

        val unit = TimeUnit.SECONDS
        val scheduler = component.background
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Because delayError is true, an error is also held for five seconds rather than forwarded
        // at once.
        val delayedMessages = messagesSubject.delay(5L, unit, scheduler, true)
        val refreshOnMessages = v_2(delayedMessages, MessageConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        disposables += J_2.D(refreshOnMessages)

        val loginEvents = r_2(userManager.getLoginEventsOnIo(), UserInboxMapper.USER_ID_COMPARATOR)
            .subscribeOn(component.background)
            .observeOn(component.background)
        // ON_ERROR_MISSING sends any login-stream error to RxJavaPlugins instead of handling it
        // here.
        val loginObserver = CallbackObserver(MessageSyncHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        loginEvents.subscribe(loginObserver)
        disposables += loginObserver
    }

    /**
     * Works on a copy of the stored list. Only keys of already stored messages are checked, so
     * duplicates within newMessages are all kept. For example, stored keys [a, b] with new keys
     * [b, c, c] give [a, b, c, c].
     */
    fun publishMessages(newMessages: List<RemoteMessage>) {
        val existingMessages = currentMessages()
        val hadKycSuccess = existingMessages.any { it.type == RemoteMessageType.KYC_SUCCESS }

        // Only messages whose comparison key is not already present are appended.
        val allPastMessages = ArrayList<Any?>()
        for (msg in existingMessages) {
            allPastMessages.add(msg.comparisonKey())
        }

        val totalMessages = existingMessages.toMutableList()
        for (newMsg in newMessages) {
            // contains compares keys with equals and scans every stored key for each new message.
            val hasBackLogSameCopy = allPastMessages.contains(newMsg.comparisonKey())
            val shouldDisplayAsNew = !hasBackLogSameCopy

            if (shouldDisplayAsNew) {
                totalMessages.add(newMsg)
            }
        }

        val hasKycSuccessNow = totalMessages.any {
            it.type == RemoteMessageType.KYC_SUCCESS
        }

        // Only the change from no KYC_SUCCESS to at least one triggers the refresh, so publishing
        // the same message again does not repeat it.
        if (!hadKycSuccess && hasKycSuccessNow) {
            // make sure the session is refreshed if user just completed KYC
            val userRepository = userManager as UserRepository
            val refresh = userRepository.refreshUser()
            val next = userRepository.loginEvents
            Objects.requireNonNull(next, "next is null")
            val refreshThenUser = p0_2(refresh, 1, next)
            val firstUser = z_2(refreshThenUser)
            val mapped = io.reactivex.rxjava3.internal.operators.single.i_2(
                firstUser,
                SessionRefreshAction(userRepository, 3),
                0
            )
            val flatMapped = io.reactivex.rxjava3.internal.operators.single.g_2(
                mapped,
                LoginSessionSetup(userRepository, 10),
                2
            )
            // The session chain is started here, and its disposable is not kept in disposables.
            J_2.q(IgnoreElementCompletable(6, flatMapped))
        }

        // The merged list is emitted even when no new message was added.
        mSubject.onNext(totalMessages)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentMessages(): ArrayList<RemoteMessage> =
        ((mSubject as BehaviorSubject<Any>).value as List<RemoteMessage>?).orEmpty().toMutableList() as ArrayList<RemoteMessage>
}
