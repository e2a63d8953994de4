/*
 * Merges the three latest values into the pair that LottoOpenEventSender logs, passing the screen
 * name as the first argument of each event's copy. The name itself is not returned separately, and
 * the subjects keep their own instances.
 */
package analytics.lotto

import com.norrivia.analytics.model.ScreenOpenGamingLottoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import io.reactivex.rxjava3.functions.Function3

object LottoOpenCombiner :
    Function3<String, ScreenOpenGamingLottoOpen, Events.LottoOpen, Pair<ScreenOpenGamingLottoOpen, Events.LottoOpen>> {
    override fun apply(
        screenName: String,
        screenOpen: ScreenOpenGamingLottoOpen,
        lottoOpen: Events.LottoOpen,
    ): Pair<ScreenOpenGamingLottoOpen, Events.LottoOpen> {
        return Pair(
            first = screenOpen.copy(screenName),
            second = lottoOpen.copy(screenName),
        )
    }
}
