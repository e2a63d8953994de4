package analytics.wiring

import analyticsmodel.AnalyticsConfig
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import combiners.StateCombiner
import app.di.Tuple4

/**
 * Analytics state combiner - combines the analytics config, data, user and the statistics setting.
 *
 * @see Tuple4
 * @see StateCombiner
 */
object AnalyticsStateCombiner : StateCombiner<AnalyticsConfig, AnalyticsData, AnalyticsUser, Boolean, Tuple4<AnalyticsConfig, AnalyticsData, AnalyticsUser, Boolean>> {

    /**
     * Packs the four latest values into one tuple with no filtering, so every upstream emission
     * produces a tuple.
     */
    override fun combineLatest(config: AnalyticsConfig, data: AnalyticsData, user: AnalyticsUser, statisticsEnabled: Boolean): Tuple4<AnalyticsConfig, AnalyticsData, AnalyticsUser, Boolean> {
        return Tuple4(config, data, user, statisticsEnabled)
    }
}
