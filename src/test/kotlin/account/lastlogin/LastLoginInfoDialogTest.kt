package account.lastlogin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.UserSessionData
import com.norrivia.user.data.model.LastSession
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature_account.databinding.FragmentLastLoginInfoDialogBinding
import com.norrivia.user.pref.UserPreferencesManager
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LastLoginInfoDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun popupShowsTheLastSessionIsMarkedShownAndItsButtonClosesIt() {
        val loginTime = DateTime(2026, 3, 4, 10, 20, 30)
        loggedIn(
            UserSessionData(
                7L, "ana", "secret", "s-7", null,
                UserDetails(userId = 7L, username = "ana", lastSession = LastSession(loginTime, "HRV", "Zagreb")),
                null, null, "t-7",
            )
        )
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config (with its asset base URL) is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LastLoginInfoDialog()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentLastLoginInfoDialogBinding
        val deadline = System.currentTimeMillis() + 20_000
        while (binding.lastLoginIpAddress.text.toString() != "Zagreb" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Zagreb", binding.lastLoginIpAddress.text.toString())
        assertEquals("04.03.2026, 10:20:30", binding.lastLoginDateAndTime.text.toString())
        assertTrue(GlobalContext.get().get<UserPreferencesManager>().isLastLoginPopupShown)

        binding.lastLoginActionButton.performClick()
        val closeBy = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < closeBy) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }
}
