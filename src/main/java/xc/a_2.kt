package xc

import app.navigation4.w_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/** A contract's state stream: the screen states it publishes. */
class a_2(private val states: Observable<w_2>) {

    /** The states, subscribed to on [scheduler]. */
    fun d(scheduler: Scheduler): Observable<w_2> = states.subscribeOn(scheduler)
}
