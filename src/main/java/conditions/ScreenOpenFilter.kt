package conditions

import analytics.lotto.LottoOpenAnalyticsTracker
import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only screen-open data other than the tracker's initial screenOpenState.
 */
class ScreenOpenFilter(val kind: Int, val tracker: LottoOpenAnalyticsTracker) : Predicate<ScreenOpenGamingLottoOpen> {
    override fun test(screenOpen: ScreenOpenGamingLottoOpen): Boolean = screenOpen != tracker.screenOpenState
}
