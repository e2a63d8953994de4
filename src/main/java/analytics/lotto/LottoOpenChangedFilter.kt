/*
 * Lets a lotto-open value through only if it is not equal to the tracker's initial lottoOpenState.
 */
package analytics.lotto

import com.norrivia.multiplatform.data.core.analytics.generated.Events
import io.reactivex.rxjava3.functions.Predicate

class LottoOpenChangedFilter(val tracker: LottoOpenAnalyticsTracker) : Predicate<Events.LottoOpen> {
    override fun test(lottoOpen: Events.LottoOpen): Boolean = lottoOpen != tracker.lottoOpenState
}
