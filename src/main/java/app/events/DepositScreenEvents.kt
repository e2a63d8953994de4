package app.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * What the screens the deposit screen opens report back to it: the money transfer results
 * (com.norrivia.user.feature.money.browser.model.MoneyTransferResult); DepositPresenter follows the
 * deposit ones, WithdrawPresenter the withdrawal ones. The screen stops while the payment page covers
 * it, so a result sent while nobody follows waits for the next subscriber and reaches it once.
 */
object DepositScreenEvents {
    private val pending = ConcurrentLinkedQueue<Any>()
    private val events: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val stream: Observable<Any> = Observable.defer {
        Observable.fromIterable(generateSequence { pending.poll() }.toList()).concatWith(events)
    }

    /** Sends [event] to the screen that follows the stream, or keeps it until one does. */
    @JvmStatic
    fun send(event: Any) {
        if (events.hasObservers()) events.onNext(event) else pending.add(event)
    }
}
