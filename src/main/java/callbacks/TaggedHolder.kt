package callbacks

import analytics.wiring.AnalyticsManager
import analytics3.AnalyticsConfig2
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import analytics5.SetUserDataCoroutine
import app.di.Tuple4
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

/**
 * Hands each analytics state (config, device data, user, statistics consent) to the analytics
 * manager: its events go out only while the user consents to statistics, and the SDK client is
 * rebuilt for the user. [kind] tells the app's state consumers apart.
 */
internal class TaggedHolder(
    val kind: Int,
    private val manager: AnalyticsManager,
) : Consumer<Tuple4<AnalyticsConfig2, AnalyticsData, AnalyticsUser, Boolean>> {

    override fun accept(state: Tuple4<AnalyticsConfig2, AnalyticsData, AnalyticsUser, Boolean>) {
        val (config, data, user, statisticsEnabled) = state
        manager.analyticsConfig = if (statisticsEnabled) data else null
        val client = manager.analyticsSdkClient
        client.userData = user
        client.scope.launch { SetUserDataCoroutine(client, config, data, user).run() }
    }
}
