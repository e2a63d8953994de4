package completables

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/**
 * A completable that completes one [unit] after it is subscribed, on [scheduler] (the remote-message click's
 * delayed follow-up in app.clicklisteners.DispatchingClickListener gives it the unit and the scheduler only).
 */
class DelayCompletable(
    @JvmField val unit: TimeUnit,
    @JvmField val scheduler: Scheduler,
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        Completable.timer(1L, unit, scheduler).subscribe(observer)
    }
}
