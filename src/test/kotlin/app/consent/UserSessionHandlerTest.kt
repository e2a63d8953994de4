/*
 * Checks that UserSessionHandler, given a successful biometric result, leaves the session that
 * loggedIn published on loginEvents unchanged. tearDown stops the Koin graph that loggedIn reads
 * from.
 */
package app.consent

import com.norrivia.user.data.biometric.BiometricAuthResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionHandlerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSuccessfulBiometricUnlockLeavesTheSignedInSessionPublished() {
        val users = loggedIn()
        val session = users.loginEvents.value

        UserSessionHandler(users, 0).accept(BiometricAuthResult.Success, Unit)

        assertEquals(session, users.loginEvents.value)
    }
}
