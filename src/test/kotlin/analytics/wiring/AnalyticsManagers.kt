package analytics.wiring

import analytics3.AnalyticsData
import analytics5.AnalyticsSdkClient
import analyticsmodel.AnalyticsUserProvider
import android.content.Context
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import org.koin.core.context.GlobalContext

/** The analytics data events are sent under once the manager has it. */
val testAnalyticsData = AnalyticsData(
    true, "en", "key", "1.0", "release", "100", "com.norrivia.games", "install-1", null, "android",
    true, "Brazil", "BR", "app", "licence", "norrivia", "br", "com",
)

/**
 * An AnalyticsManager of the started graph's parts, with a user provider that is never read outside resume (the
 * graph's, UserStateProvider, waits on the user stack) and its own SDK client on the app's analytics database.
 */
fun analyticsManagerForTest(withData: Boolean = true): AnalyticsManager {
    val koin = GlobalContext.get()
    val context = koin.get<Context>()
    val sdkClient = AnalyticsSdkClient(RoomPersistentEventStorage(AnalyticsDatabaseHolder(context).database.analyticsEventDao()))
    return AnalyticsManager(
        context, koin.get(), koin.get(), koin.get(), koin.get(), object : AnalyticsUserProvider {},
        koin.get(), koin.get(), sdkClient, koin.get(),
    ).apply {
        if (withData) analyticsConfig = testAnalyticsData
    }
}
