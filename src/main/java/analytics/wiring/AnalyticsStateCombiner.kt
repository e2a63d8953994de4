package analytics.wiring

import analytics3.AnalyticsConfig2
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import io.reactivex.rxjava3.functions.Function4
import app.di.Tuple4

/**
 * Analytics state combiner - combines the analytics config, data, user and the statistics setting.
 *
 * @see Tuple4
 * @see Function4
 */
internal object AnalyticsStateCombiner : Function4<AnalyticsConfig2, AnalyticsData, AnalyticsUser, Boolean, Tuple4<AnalyticsConfig2, AnalyticsData, AnalyticsUser, Boolean>> {

    /**
     * Packs the four latest values into one tuple with no filtering, so every upstream emission
     * produces a tuple.
     */
    override fun apply(config: AnalyticsConfig2, data: AnalyticsData, user: AnalyticsUser, statisticsEnabled: Boolean): Tuple4<AnalyticsConfig2, AnalyticsData, AnalyticsUser, Boolean> {
        return Tuple4(config, data, user, statisticsEnabled)
    }
}
