package Br

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The scheduler the subscribers run their background work on: [c] is Rx's io scheduler.
 */
object f_2 {

    @JvmField
    val c: Scheduler = Schedulers.io()
}
