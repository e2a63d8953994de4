package app.core.concurrency

import executor.ExecutorBackedScheduler
import java.util.concurrent.Executors
import mainthread.MainSchedulers
import scheduler.SchedulerType
import schedulers.AppSchedulers

/**
 * Each instance that uses the default lowPriority creates its own fixed pool of four threads.
 */
data class RxSchedulers(
    val main: SchedulerType = MainSchedulers.mainThread(),
    val background: SchedulerType = AppSchedulers.background,
    val single: SchedulerType = AppSchedulers.single,
    val lowPriority: SchedulerType = ExecutorBackedScheduler(
        Executors.newFixedThreadPool(4) { runnable: Runnable ->
            Thread(runnable, "Low-priority")
        }
    ),
)
