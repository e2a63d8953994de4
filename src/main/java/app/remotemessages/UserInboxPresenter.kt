package app.remotemessages

import app.integration.StateHolder
import common.result.BingoProvider
import ie.imobile.extremepush.api.model.InboxMessageListItem
import io.reactivex.rxjava3.subjects.BehaviorSubject
import presenter.BaseSubjectPresenter

/**
 * The user inbox: [userInboxProvider] holds the last loaded inbox list, and [unreadCountSubject]
 * the number of its unopened messages for the badge.
 */
class UserInboxPresenter(
    val userInboxProvider: StateHolder,
) : BaseSubjectPresenter() {

    val unreadCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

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
