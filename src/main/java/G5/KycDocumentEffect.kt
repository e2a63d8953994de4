package G5

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base of the per-kind notification item setters (teams, matches): target is the preference store the items are
 * saved to, subject holds the current items for the notification sync.
 */
abstract class KycDocumentEffect(@JvmField val target: Any) {
    @JvmField
    val subject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    /** Saves the items to the preference store. */
    abstract fun applyNotifications(items: List<String>)

    fun observeItems(): Observable<List<String>> = subject
}
