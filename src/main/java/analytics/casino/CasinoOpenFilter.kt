/*
 * Returns true for CasinoOpen events that differ, by equals, from the owning tracker's placeholder
 * casinoOpenEvent.
 */
package analytics.casino

import com.norrivia.multiplatform.data.core.analytics.generated.Events

class CasinoOpenFilter(val owner: ScreenOpenCasinoTracker) : io.reactivex.rxjava3.functions.Predicate<Events.CasinoOpen> {
    override fun test(t: Events.CasinoOpen): Boolean {
        return t != owner.casinoOpenEvent
    }
}
