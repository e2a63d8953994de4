package cache2

import io.reactivex.rxjava3.internal.operators.observable.t_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.p_2

/**
 * Holds a shared subject of timestamps; [getObservedValues] filters it with [RecentTimestampFilter].
 */
abstract class SharedObservableCache {
    companion object {
        /**
         * Held in the companion, so all callers share one subject.
         */
        val subject: Cr.b_2<Long> = Cr.b_2.v()

        /**
         * Each call builds a fresh chain over it.
         */
        fun getObservedValues(): p_2<Long> {
            return z_2(t_2(subject, RecentTimestampFilter, 1)).g(fr.b_2.a())
        }
    }
}
