package app.dalvanix

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Limit changes made elsewhere in the app; the set-a-limit screen fetches its limits again on each.
 */
object LimitEvents {
    @JvmField
    val events: PublishSubject<Unit> = PublishSubject.create()
}
