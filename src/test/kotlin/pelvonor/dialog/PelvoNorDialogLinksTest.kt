/*
 * Serves an edited copy of the bundled remote config from a loopback API server and points the
 * remote-config fetcher at it. It pushes the dialog's texts into the translations state flow, then
 * adds the dialog over a login screen and clicks both contact links. The website link must start
 * the in-app browser activity with a completed URL. The e-mail link must start a chooser that
 * wraps a mailto send intent. Config and texts are set before the dialog is added.
 */
package pelvonor.dialog

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonParser
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.R
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.online
import testutil.put
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class PelvoNorDialogLinksTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun contactLinksOpenTheWebsiteInTheBrowserAndTheMailAppOnTheConfiguredAddress() = LoopbackApiServer().use { server ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        online()
        // The config server on loopback serves the bundled config with the contact entries set.
        val remote = context.assets.open("remote_config.json").reader().use { JsonParser.parseReader(it).asJsonObject }
        val content = JsonParser.parseString(remote["configString"].asString).asJsonObject
        content.addProperty("email", "help@norrivia.test")
        content.addProperty("websiteUrl", "www.norrivia.test")
        remote.addProperty("configString", content.toString())
        server.put("/cached-example/app-config", remote.toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // The dialog's texts, as the localization fetch hands them on.
        koin.get<MutableStateFlow<TranslationsState>>(named("translations")).value = TranslationsState(
            TranslationsBundle(
                mapOf(
                    "label_pelvonor_dialog_contact" to "Visit our website or write us an e-mail.",
                    "label_pelvonor_dialog_contact_web" to "website",
                    "label_pelvonor_dialog_contact_email" to "e-mail",
                )
            )
        )
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        val dialog = PelvoNorDialogFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()

        val contact = dialog.requireView().findViewById<TextView>(R.id.contactView)!!
        // Returns the only clickable span whose covered text equals part; single throws if no span
        // or more than one span matches.
        fun link(part: String): ClickableSpan {
            val text = contact.text as Spanned
            return text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == part }
        }
        // The spans only exist once the texts arrive, so the test waits for exactly two before
        // clicking.
        idleUntil { (contact.text as? Spanned)?.getSpans(0, contact.text.length, ClickableSpan::class.java)?.size == 2 }
        // Clears activities started while the host was set up, so the next started activity is the
        // one the click opens.
        shadowOf(host).clearNextStartedActivities()

        link("website").onClick(contact)
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val browser = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component?.className)
        val args = browser.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")!!
        assertEquals("https://www.norrivia.test/", (args.screenData.data as BrowserFragmentArgsData).url)

        link("e-mail").onClick(contact)
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real intent in EXTRA_INTENT. That intent's data is a mailto URI
        // whose scheme-specific part is the configured address.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("help@norrivia.test", mail.data!!.schemeSpecificPart)
    }
}
