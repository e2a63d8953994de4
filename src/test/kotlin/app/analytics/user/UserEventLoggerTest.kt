/*
 * Feeds UserEventLogger an IOException login error and then a login success. It polls every 20 ms
 * for up to 5 s until Login_Successful shows up under both the FirebaseAnalytics and AppsFlyerLib
 * log tags. The Firebase line must carry darkly_expId=BiometricEnabled, and no Login_Errors line
 * may appear for the IOException.
 */
package app.analytics.user

import analytics.wiring.analyticsManagerForTest
import analytics4.SessionScreenVisitTracker
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UserEventLoggerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun aLoginGoesToFirebaseAndAppsFlyerWhileOnlyApiErrorsAreReported() {
        val manager = analyticsManagerForTest()
        val logger = UserEventLogger(Gson(), manager, SessionScreenVisitTracker(Gson(), manager))

        // An IOException is not an API error, so it must not produce a Login_Errors event.
        logger.logLoginError(IOException("offline"), false, true, null)
        logger.logLoginSuccess("BRL", false, true, null)

        val end = System.currentTimeMillis() + 5_000
        // Loops until both tags have the success line, since each one is logged asynchronously.
        while ((logs("FirebaseAnalytics").none { it.startsWith("logEvent Login_Successful") } ||
                logs("AppsFlyerLib").none { it.startsWith("logEvent Login_Successful") }) &&
            System.currentTimeMillis() < end) Thread.sleep(20)
        val firebase = logs("FirebaseAnalytics")
        assertTrue(firebase.toString(), firebase.any { it.startsWith("logEvent Login_Successful") && "darkly_expId=BiometricEnabled" in it })
        assertTrue(logs("AppsFlyerLib").toString(), logs("AppsFlyerLib").any { it.startsWith("logEvent Login_Successful") })
        // Checked after the wait, by which time the error call made earlier would already have
        // logged if it were going to.
        assertTrue(firebase.none { "Login_Errors" in it })
    }
}
