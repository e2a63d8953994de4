package app.background

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object BackgroundSchedulers {
    val io: Scheduler get() = Schedulers.io()
}
