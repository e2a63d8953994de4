/*
 * Bundles the Rx schedulers the app runs its work on, each with a default: the main thread, the
 * background and single schedulers from AppSchedulers, a four-thread pool whose threads are named
 * Low-priority, and the computation scheduler. Each instance built without a lowPriority argument
 * creates its own new pool.
 */
package app.core.concurrency

import java.util.concurrent.Executors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import io.reactivex.rxjava3.core.Scheduler as SchedulerType
import io.reactivex.rxjava3.schedulers.Schedulers
import schedulers.AppSchedulers

data class RxSchedulers(
    val main: SchedulerType = MainSchedulers.mainThread(),
    val background: SchedulerType = AppSchedulers.background,
    val single: SchedulerType = AppSchedulers.single,
    val lowPriority: SchedulerType = Schedulers.from(
        Executors.newFixedThreadPool(4) { runnable: Runnable ->
            Thread(runnable, "Low-priority")
        }
    ),
    val computation: SchedulerType = Schedulers.computation(),
) {
    /** The scheduler network and disk work subscribes on: the background pool. */
    val ioScheduler: SchedulerType
        get() = background
}
