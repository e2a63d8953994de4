package schedulers

import io.reactivex.rxjava3.core.Scheduler

/** The app's schedulers under the names the camera dispatcher reads them by: BACKGROUND is [AppSchedulers.background]. */
object Schedulers {
    @JvmField
    val BACKGROUND: Scheduler = AppSchedulers.background
}
