/*
 * Logs two welcome-bonus awards, one with a null type and one with CASINO. Only the CASINO award
 * may reach Firebase, as exactly one WelmeRix_Casino_Awarded line. Next,
 * PromoHubAnalytics.trackBonusClick must produce a single Promo_Hub line under AppsFlyerLib,
 * carrying the bonus id and a click action. The helper waitFor polls every 20 ms for up to 5 s.
 */
package app.analytics.user

import analytics.wiring.analyticsManagerForTest
import app.promo.analytics.PromoHubAnalytics
import com.google.gson.Gson
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Bonus and promo-hub clicks: welcome-bonus events to Firebase, promo-hub clicks to AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
class WelmeRixEventLoggerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun welcomeBonusAwardsAndPromoHubClicksAreLogged() {
        val manager = analyticsManagerForTest()
        val welcome = WelmeRixEventLogger(Gson(), manager)
        welcome.logWelmeRixAwarded(null)
        welcome.logWelmeRixAwarded(WelmeRixType.CASINO)
        waitFor { logs("FirebaseAnalytics").any { "WelmeRix_Casino_Awarded" in it } }
        // Cutting at " user=" drops the appended user properties; the single-item list shows the
        // null-type award logged nothing.
        assertEquals(listOf("logEvent WelmeRix_Casino_Awarded"), logs("FirebaseAnalytics").filter { "WelmeRix" in it }.map { it.substringBefore(" user=") })

        PromoHubAnalytics(Gson(), manager).trackBonusClick("hub_bonus", "u-1", "b-7")
        val promo = logs("AppsFlyerLib").filter { it.startsWith("logEvent Promo_Hub") }
        // The line must be the only Promo_Hub line and must carry both bonusId=b-7 and
        // eventAction=click.
        assertTrue(promo.toString(), promo.size == 1 && "bonusId=b-7" in promo[0] && "eventAction=click" in promo[0])
    }
}
