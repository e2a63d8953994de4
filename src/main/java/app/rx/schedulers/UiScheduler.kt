package app.rx.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The main (UI) thread's scheduler. */
object UiScheduler {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
