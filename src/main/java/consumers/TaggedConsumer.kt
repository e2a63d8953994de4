package consumers

import analytics.wiring.AnalyticsManager
import com.norrivia.core.link.UtmParams
import io.reactivex.rxjava3.functions.Consumer

/**
 * Keeps the latest UTM parameters on the analytics manager, which adds them to each event.
 * [kind] tells the app's consumers apart.
 */
class TaggedConsumer(
    val kind: Int,
    private val manager: AnalyticsManager,
) : Consumer<UtmParams> {

    override fun accept(utmParams: UtmParams) {
        manager.utmParams = utmParams
    }
}
