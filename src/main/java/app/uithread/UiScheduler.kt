/*
 * Gives the Android main-thread scheduler, for observing on the UI thread.
 */
package app.uithread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object UiScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
