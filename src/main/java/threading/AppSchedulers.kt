package threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The app's Rx schedulers: [worker] for blocking network reads, [background] for computation.
 */
object AppSchedulers {
    val worker: Scheduler get() = Schedulers.io()
    val background: Scheduler get() = Schedulers.computation()
}
