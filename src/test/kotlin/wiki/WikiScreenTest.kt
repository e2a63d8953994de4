package wiki

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import app.wiki.CouponScope
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.wiki.feature.model.WikiArgsData
import com.norrivia.wiki.navigation.WikiScreenType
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

/**
 * The wiki screen (WikiScreenType.WIKI) opened from the app's single-screen host. The page loads from the wiki hosts of the
 * remote config's `wiki` entry, which WikiApiConfiguration always calls over https on the default port, so no
 * loopback server can answer: the page step ends in its error state.
 */
@RunWith(RobolectricTestRunner::class)
class WikiScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    @Test
    fun theWikiScreenShowsItsTitleAndThePageLoadsError() {
        // A closed loopback port as the config server: the bundled config (its `wiki` entry) is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(WikiScreenType.WIKI, WikiArgsData("help/rules", "Rules")), false),
        )
        val host = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        // The wiki navigator opens its screen in the in-app browser's host.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, started).setup().get()
        var screen: View? = null
        idleUntil {
            screen = activity.supportFragmentManager.find(CouponScope::class.java)?.view
            screen?.findViewById<View>(app.R.id.wikiError)?.visibility == View.VISIBLE
        }

        assertEquals("Rules", screen!!.findViewById<TextView>(app.R.id.wikiTitle)?.text.toString())
        val texts = GlobalContext.get().get<TextFormatter>()
        assertEquals(texts.formatSpannable("error_unknown").toString(), screen!!.findViewById<TextView>(app.R.id.wikiError)?.text.toString())
        assertEquals(View.GONE, screen!!.findViewById<View>(app.R.id.wikiWebView)?.visibility)
    }
}
