package hostapi

/**
 * Gives the count of unread inbox messages; screens take it through Koin and read the count from
 * the inbox observable that implements it.
 */
interface CurrencyFormatter {

    /** The number of unread inbox messages, again on every change. */
    fun observeUnreadMessages(): io.reactivex.rxjava3.core.Observable<app.messages.UnreadMessages>

    /** Counts the unread messages again, publishing the count to [observeUnreadMessages]. */
    fun refresh(): io.reactivex.rxjava3.core.Completable
}
