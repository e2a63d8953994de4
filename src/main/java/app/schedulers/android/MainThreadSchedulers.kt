package app.schedulers.android

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler presenters hand results back to the view on: Android's main thread. */
object MainThreadSchedulers {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
