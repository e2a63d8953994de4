package analytics.wiring

import analytics3.AnalyticsData
import analyticsmodel.AnalyticsUserProvider
import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The started graph's AnalyticsManager parts, with a user provider that is never read outside resume (the graph's,
 * UserStateProvider, waits on the user stack), and the analytics data the manager sends events under once set.
 */
fun analyticsManagerForTest(withData: Boolean = true): AnalyticsManager {
    val koin = GlobalContext.get()
    return AnalyticsManager(
        koin.get<Context>(), koin.get(), koin.get(), koin.get(), koin.get(), object : AnalyticsUserProvider {},
        koin.get(), koin.get(), koin.get(), koin.get(),
    ).apply {
        if (withData) {
            analyticsConfig = AnalyticsData(
                true, "en", "key", "1.0", "release", "100", "com.norrivia.games", "install-1", null, "android",
                true, "Brazil", "BR", "app", "licence", "norrivia", "br", "com",
            )
        }
    }
}
