package app.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler of the main (UI) thread, where results reach the views. */
fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
