package account.lastlogin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api.ApiRemoteConfigConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.session.UserSessionData
import com.norrivia.user.data.model.LastSession
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature_account.databinding.FragmentLastLoginInfoDialogBinding
import com.norrivia.user.pref.UserPreferencesManager
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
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
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class LastLoginInfoDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun popupShowsTheLastLoginsTimeAndAddressAndIsMarkedShown() {
        LoopbackHttpServer(200, "application/json", """{"configString":"{}","baseUrl":"https://static.example/"}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            val koin = GlobalContext.get()
            // The app-config server BaseUrlProvider hands the fetcher at the app's start.
            runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
            val loginTime = DateTime(2026, 3, 1, 22, 30, 5, DateTimeZone.UTC)
            val details = UserDetails(username = "ana", lastSession = LastSession(loginTime, "BRA", "187.10.0.1"))
            loggedIn(UserSessionData(7L, "ana", "secret", "s-7", null, details, null, null, "t-7"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = LastLoginInfoDialog()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
            val binding = dialog.binding as FragmentLastLoginInfoDialogBinding
            val deadline = System.currentTimeMillis() + 10_000
            while (binding.lastLoginIpAddress.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val strings = koin.get<TextFormatter>()
            assertEquals(strings.format2("label_session_popup_welcome_title", "ana"), binding.lastLoginTitle.text.toString())
            assertEquals(loginTime.toString("dd.MM.yyyy, HH:mm:ss"), binding.lastLoginDateAndTime.text.toString())
            assertEquals("187.10.0.1", binding.lastLoginIpAddress.text.toString())
            assertTrue(koin.get<UserPreferencesManager>().isLastLoginPopupShown)
        }
    }
}
