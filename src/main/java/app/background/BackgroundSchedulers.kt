/*
 * Gathers the RxJava schedulers that callers subscribe and observe on; each getter returns the
 * library's shared instance on every access.
 */
package app.background

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object BackgroundSchedulers {
    val io: Scheduler get() = Schedulers.io()

    /** Where mapping work runs off the main thread. */
    val background: Scheduler get() = Schedulers.computation()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
