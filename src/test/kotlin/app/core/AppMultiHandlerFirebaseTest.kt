/*
 * Checks that AppMultiHandler sends each event to Firebase Analytics with its own parameters plus
 * the UTM parameters its lambda returns at the moment of that call. What was sent is read back
 * from Robolectric's log under the FirebaseAnalytics tag.
 */
package app.core

import com.norrivia.core.link.UtmParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppMultiHandlerFirebaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns only the message texts, in the order Robolectric captured them under that tag.
     */
    private fun firebaseLogs(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun eventGoesToFirebaseWithItsParamsAndTheCurrentUtmParams() {
        var utm: UtmParams? = UtmParams("newsletter", "spring", null, "email", null)
        // The lambda closes over the var, so reassigning utm changes what later calls see.
        val sender = AppMultiHandler { -> utm }

        sender.logEvent("Deposit_Successful", mapOf("DepositValue" to 25.5, "FirstTime" to true))
        utm = null
        sender.logEvent("Login_Successful", mapOf("UserId" to "7"))

        val logs = firebaseLogs()
        // There must be exactly one log entry per logEvent call.
        assertEquals(2, logs.size)
        assertTrue(logs[0], logs[0].startsWith("logEvent Deposit_Successful"))
        assertTrue(logs[0], logs[0].contains("DepositValue=25.5") && logs[0].contains("FirstTime=true"))
        // Only the UTM values are matched, not the keys they are logged under.
        assertTrue(logs[0], logs[0].contains("=newsletter") && logs[0].contains("=spring"))
        // UTM params are read again for each event, so the second one goes out without them.
        assertTrue(logs[1], logs[1].startsWith("logEvent Login_Successful") && !logs[1].contains("newsletter"))
    }
}
