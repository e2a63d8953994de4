package app.dalvanix

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Limit changes made elsewhere in the app; the set-a-limit screen fetches its limits again on each. The limit
 * details dialog's confirmed amount reaches the set-a-limit screen through [confirmations], which sends it.
 */
object LimitEvents {
    @JvmField
    val events: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    val confirmations: PublishSubject<Double> = PublishSubject.create()
}
