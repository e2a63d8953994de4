package analytics.casino

import com.norrivia.multiplatform.data.core.analytics.generated.Events
import jr.k_2

class CasinoOpenFilter(val owner: ScreenOpenCasinoTracker) : k_2<Events.CasinoOpen> {
    override fun test(t: Events.CasinoOpen): Boolean {
        // Rejects values equal to the tracker's initial casinoOpenEvent, which stopTracking also
        // pushes.
        return t != owner.casinoOpenEvent
    }
}
