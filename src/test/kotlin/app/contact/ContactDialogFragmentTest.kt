/*
 * Drives the contact dialog end to end under Robolectric. A loopback config server is handed to
 * the remote-config fetcher, and UserAccountActivity is started on the login screen. The
 * ScreenNavigator from the Koin graph then opens the contact dialog over it. The test polls until
 * the dialog's phone row is visible, checks each support channel's text against AppConfig or the
 * loopback host, and clicks the phone row to read the dial intent Robolectric recorded.
 */
package app.contact

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.consent.userEventLoggerInGraph
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.R
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import config2.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.online
import testutil.putAppConfig
import loopback.LoopbackApiServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import app.remoteconfig.api.RemoteConfigFetcher
import app.api.ApiRemoteConfigConfig

@RunWith(RobolectricTestRunner::class)
class ContactDialogFragmentTest {

    @After
    fun tearDown() {
        // Drops the global Koin graph this test resolved its navigator and fetcher from, so the
        // next test does not reuse those singletons.
        stopKoin()
    }

    @Test
    fun theDialogShowsTheAppsSupportChannelsAndDialsThePhoneWithOnlyItsDigits() {
        online()
        userEventLoggerInGraph()
        // The app's remote config, as the start loads it (the config server on loopback serves the bundled one).
        val configServer = LoopbackApiServer()
        // The config entry is put on the server before the fetch below, so the fetch finds it.
        configServer.putAppConfig("contact", JsonObject())
        // runBlocking returns only after the fetcher has taken the loopback base URL and the "pt"
        // locale, so the activity built next starts after that update.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "pt")) }
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
        )
        // setup() moves the activity through create, start, resume and visible, so the navigator
        // gets a resumed host to put the dialog on.
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        GlobalContext.get().get<ScreenNavigator>().navigate(host, UserDialogScreenType.CONTACT_DIALOG, null, Modality.UNSPECIFIED)

        var dialog: ContactDialogFragment? = null
        // The dialog appears only after navigation has run. Each pass therefore reads the
        // container fragment again, since it may not exist yet, and the loop stops once the phone
        // row is visible.
        idleUntil {
            dialog = host.dialogNavigator().getContainerFragment() as? ContactDialogFragment
            dialog?.view?.findViewById<TextView>(R.id.contactPhoneNumberView)?.isVisible == true
        }
        // The channels come from the app's own country config, each in its row.
        val view = dialog!!.requireView()
        val phone = view.findViewById<TextView>(R.id.contactPhoneNumberView)!!
        assertEquals(AppConfig().supportPhoneNumber, phone.text.toString())
        // Only the prefix is fixed: the web link must point at localhost, and whatever follows is
        // not checked.
        assertTrue(view.findViewById<TextView>(R.id.contactWebLinkView)!!.text.startsWith("http://localhost/"))
        assertEquals(AppConfig().supportFaqUrl, view.findViewById<TextView>(R.id.faqLinkView)!!.text.toString())
        // With this config the live chat row stays hidden.
        assertFalse(view.findViewById<TextView>(R.id.liveChatView)!!.isVisible)

        phone.performClick()

        // nextStartedActivity takes the oldest intent not yet read, which here is the one the
        // phone click started.
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected URI holds only a plus sign and digits, so the click dials the number
        // without any formatting the row may show.
        assertEquals(Uri.parse("tel:+551100000000"), dial.data)
        configServer.close()
    }
}
