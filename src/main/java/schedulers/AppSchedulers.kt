package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shared background schedulers: io-bound work and one single-threaded queue.
 */
object AppSchedulers {
    val background: Scheduler get() = Schedulers.io()
    val single: Scheduler get() = Schedulers.single()
}
