/*
 * Drives the underage dialog from a real UserAccountActivity. First the remote-config fetcher is
 * pointed at a loopback address and the activity is started. Then the activity's navigation
 * provider opens the dialog modally. The test searches every nested fragment manager until it
 * finds the dialog's read-more view with a click listener, and clicks it. The browser activity
 * that gets started must carry, under "activity_args_data", screen data built from the config's
 * wiki URL and the formatted title text.
 */
package app.underage

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.featureflags3.ConfigProvider
import app.mappers.NavigationProvider
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import vanheckeunderage.NapoleonVanHeckeUnderageDialog

/** The underage dialog, opened by the user navigator as the app's dialog queue opens it: read more opens the account config's underage new-regulations wiki page. */
@RunWith(RobolectricTestRunner::class)
class UnderageUserInfoUiStateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth first: the fragment itself, then every fragment in its child manager, recursively.
     * This finds dialogs that are hosted inside other fragments; a fragment with no children
     * yields just itself.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun readMoreOpensTheUnderageNewRegulationsWikiPageInTheBrowser() {
        // A closed loopback port as the remote-config server: the bundled config is used.
        val koin = GlobalContext.get()
        // runBlocking waits until the fetcher has the new config before the activity is built, so
        // the screens read this config.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        // The start screen only gives the activity something to show; the test uses the activity
        // as the navigation host.
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Lets the activity's start-up work finish before navigation is asked to show the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (host as NavigationProvider).provideNavigationProvider().navigate(host, UserDialogScreenType.NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG, null, Modality.MODAL)
        // A local function, evaluated again on every call because the dialog attaches later. It
        // returns null until the dialog is attached and its view is inflated.
        fun readMore() = host.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<NapoleonVanHeckeUnderageDialog>()
            .firstOrNull()?.view?.findViewById<TextView>(app.R.id.underage_read_more)
        // Waits for the click listener, not just the view: a click made before the listener is
        // bound would start nothing.
        idleUntil { readMore()?.hasOnClickListeners() == true }

        readMore()!!.performClick()
        // peekNextStartedActivity leaves the intent in place; the nextStartedActivity call below
        // then takes it.
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }

        val started = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started?.component?.className)
        // The !! fails the test if the intent has no args under that key.
        val screenData = started.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")!!.screenData
        // The expected URL is read from the same config the app uses, so the test does not
        // hard-code the page address.
        val wikiUrl = koin.get<ConfigProvider>().configObservable.blockingFirst().underAgeNewRegulationsWikiUrl
        val title = koin.get<TextFormatter>().formatSpannable("account.napoleon.licenseAgreement.newRegulations").toString()
        assertEquals(CoreUiScreenType.BROWSER, screenData.screenType)
        // Equality of the args object compares both the URL and the title.
        assertEquals(BrowserFragmentArgsData(wikiUrl, title), screenData.data)
    }
}
