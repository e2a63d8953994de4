package app.account

import app.disposables.DisposableBag
import io.reactivex.rxjava3.core.Scheduler

/**
 * A session's account data, as ObnetiaSelector.loadBetshops subscribes it: the user data [source] whose updates it
 * follows, the scheduler they are delivered on, the subscriptions it owns and the latest update it was handed.
 */
class AccountManager(
    val source: Any,
    private val scheduler: Scheduler,
) {
    val disposables = DisposableBag(1)

    /** The latest account update; AccountConsumer kind 11 keeps it here. */
    var account: Any? = null

    fun schedulerProvider(): SchedulerProvider = SchedulerProvider(scheduler)

    /** The scheduler the manager's subscriptions deliver on. */
    class SchedulerProvider(val scheduler: Scheduler)
}
