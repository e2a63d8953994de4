/*
 * Checks AnalyticsManager.trackEvent through Robolectric's ShadowLog. With no analytics data set,
 * an event leaves no FirebaseAnalytics log line. Once analyticsConfig and utmParams are set, the
 * same event is logged exactly once, with both its bundle value and the utm_source parsed from the
 * link.
 */
package analytics.wiring

import android.net.Uri
import androidx.core.os.bundleOf
import com.norrivia.core.link.UtmParams
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Collects the message text of every line logged under the FirebaseAnalytics tag.
     */
    private fun firebase() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun eventsAreDroppedUntilAnalyticsDataIsSetThenSentWithTheUtmParams() {
        val manager = analyticsManagerForTest(withData = false)
        manager.trackEvent("Home_Open", bundleOf("tab" to "casino"))
        assertTrue(firebase().none { "Home_Open" in it })

        manager.analyticsConfig = testAnalyticsData
        manager.utmParams = UtmParams(Uri.parse("https://x.test/?utm_source=mail"))
        manager.trackEvent("Home_Open", bundleOf("tab" to "casino"))

        val sent = firebase().filter { it.startsWith("logEvent Home_Open") }
        // Requiring exactly one line shows that the first call was dropped rather than queued and
        // sent later; on failure, the message prints all matching lines.
        assertTrue(sent.toString(), sent.size == 1 && "tab=casino" in sent[0] && "utm_source=mail" in sent[0])
    }
}
