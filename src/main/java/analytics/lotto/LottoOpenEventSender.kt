/*
 * Hands both combined events to the tracker's CoreRepository under the name "lotto_open"; because
 * the chain uses take(1), this runs at most once per startTracking call.
 */
package analytics.lotto

import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import io.reactivex.rxjava3.functions.Consumer

class LottoOpenEventSender(val tracker: LottoOpenAnalyticsTracker) :
    Consumer<Pair<ScreenOpenGamingLottoOpen, Events.LottoOpen>> {
    override fun accept(event: Pair<ScreenOpenGamingLottoOpen, Events.LottoOpen>) {
        val (screenOpen, lottoOpen) = event
        tracker.screenOpenAnalyticsLogger.trackScreenOpen("lotto_open", screenOpen, lottoOpen)
    }
}
