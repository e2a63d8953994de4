package fr

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * The scheduler the subscribers deliver their results on: [a] gives Android's main thread.
 */
object b_2 {

    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
