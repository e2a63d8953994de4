/*
 * Turns a tab index into an analytics screen name and reports it two ways: as a screen visit and
 * as a casino_open event that carries the fragment's category and source.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrivia.analytics.model.ScreenOpenGamingCasinoOpen
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.multiplatform.data.core.analytics.generated.Events

// Logs the screen visit and the casino-open event of the shown tab each time the screen resumes.
class TabScreenOpenObserver(
    val tabIndex: Int,
    val fragment: CasinoJackpotDetailsFragment,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every lifecycle event other than ON_RESUME is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            // The branches compare against enum ordinals, so an index outside PRIZES, GAMES and
            // RULES yields null and nothing is logged.
            val screenName = when (tabIndex) {
                JackpotDetailsScreenTabType.PRIZES.ordinal -> "jackpot_details_prizes"
                JackpotDetailsScreenTabType.GAMES.ordinal -> "jackpot_details_games"
                JackpotDetailsScreenTabType.RULES.ordinal -> "jackpot_details_rules"
                else -> null
            }
            if (screenName != null) {
                // A missing screenVisitLogger skips only the visit log; casino_open is still sent.
                fragment.screenVisitLogger?.logScreenVisit(screenName)
                val coreRepository = fragment.coreRepository
                if (coreRepository != null) {
                    // The same screen name, category and source go into both event models passed
                    // with casino_open.
                    coreRepository.logEvent(
                        "casino_open",
                        ScreenOpenGamingCasinoOpen(
                            screenName,
                            fragment.analyticsArgs.categoryName,
                            fragment.analyticsArgs.sourceName,
                        ),
                        Events.CasinoOpen(
                            screenName,
                            fragment.analyticsArgs.categoryName,
                            fragment.analyticsArgs.sourceName,
                        ),
                    )
                }
            }
        }
    }
}
