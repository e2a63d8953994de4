package cache2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds a shared subject of timestamps; [getObservedValues] filters it with [RecentTimestampFilter].
 */
abstract class SharedObservableCache {
    companion object {
        /**
         * Held in the companion, so all callers share one subject.
         */
        val subject: BehaviorSubject<Long> = BehaviorSubject.create()

        /**
         * Each call builds a fresh chain over it.
         */
        fun getObservedValues(): Single<Long> {
            return subject.filter(RecentTimestampFilter).firstOrError().observeOn(AndroidSchedulers.mainThread())
        }
    }
}
