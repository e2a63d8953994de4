/*
 * Sends each pair of screen-open payload and CasinoOpen event to the owning tracker's logger as a
 * "casino_open" screen open.
 */
package analytics.casino

import analytics4.ScreenOpenTracker
import com.norrivia.analytics.model.ScreenOpenGamingCasinoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.Events

class CasinoOpenLogger(val owner: ScreenOpenCasinoTracker) : io.reactivex.rxjava3.functions.Consumer<Pair<ScreenOpenGamingCasinoOpen, Events.CasinoOpen>> {
    override fun accept(t: Pair<ScreenOpenGamingCasinoOpen, Events.CasinoOpen>) {
        // The cast below throws ClassCastException when the tracker's CoreRepository is not a
        // ScreenOpenTracker.
        val (screenOpen, casinoOpen) = t
        (owner.logger as ScreenOpenTracker).trackScreenOpen("casino_open", screenOpen, casinoOpen)
    }
}
