package app.background

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object BackgroundSchedulers {
    val io: Scheduler get() = Schedulers.io()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
