package app.remotemessages

import app.attribution.ExtremePushManager
import app.integration.StateHolder
import app.push.ConnectionManager
import app.push.InboxMessageListTask
import common.result.BingoProvider
import ie.imobile.extremepush.api.model.InboxMessageListItem
import io.reactivex.rxjava3.subjects.BehaviorSubject
import presenter.BaseSubjectPresenter
import pushcore.PushConnector

/** My messages has no paging: it shows one page, of the size the app's other lists page by (its histories). */
private const val PAGE_SIZE = 20

/**
 * The user inbox: [userInboxProvider] holds the last loaded inbox list, and [unreadCountSubject]
 * the number of its unopened messages for the badge. The session manager creates it with the app
 * and starts it on every resume.
 */
class UserInboxPresenter(
    val userInboxProvider: StateHolder,
) : BaseSubjectPresenter() {

    val unreadCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /** The push SDK's inbox list results become the held inbox, and their unread count the badge. */
    override fun onCreate() {
        val listener = PushConnector.InboxListener()
        listener.events.subscribe { result ->
            @Suppress("UNCHECKED_CAST")
            userInboxProvider.stateSubject.onNext(result as BingoProvider<Any?>)
            postInboxNotification()
        }
        PushConnector.instance.inboxListener = listener
    }

    /**
     * Asks the push server for the inbox list, in the push SDK's request queue: the one page My messages shows, its
     * first [PAGE_SIZE] messages. Without a running push SDK (no context of its manager) the task sends nothing, as
     * the SDK's profile import.
     */
    override fun onStop() {
        val connectionManager = ConnectionManager.getInstance()
        val task = InboxMessageListTask(ExtremePushManager.appContextRef?.get()).apply { offset = 0; count = PAGE_SIZE }
        connectionManager.requestQueue.offer(task)
        connectionManager.processPendingRequests()
    }

    /**
     * Publishes the unread count of the inbox list held now. A state without a loaded list (not
     * loaded yet, or failed) counts as no unread messages.
     */
    fun postInboxNotification() {
        @Suppress("UNCHECKED_CAST")
        val messages = (userInboxProvider.stateSubject.value as BingoProvider<*>?)
            ?.getOrNull() as? List<InboxMessageListItem>
        unreadCountSubject.onNext(messages?.count { !it.isOpened } ?: 0)
    }
}
