/*
 * Robolectric tests for two browser fragments attached to a bare FragmentActivity: one set up from
 * BrowserFragmentArgsData and one for a web app. Each test reads the fragment's WebView after
 * attaching it and checks its settings and loaded URL through Robolectric's shadow. Each then
 * calls a listener or URL check directly. Koin is stopped after every test so no Koin context
 * carries over between tests.
 */
package app.browser

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.browser.ui.WebAppJsInterface
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction synchronously, so the fragment's view and WebView exist
        // when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun pageLoadsWithScriptsAndADownloadGoesToAnotherApp() {
        val fragment = BrowserFragment().apply {
            // The first value is the URL the page must load, and the last is the user agent string
            // its settings must report.
            arguments = bundleOf("args_data" to BrowserFragmentArgsData("https://help.example/faq", "FAQ", null, "Norrivia/1"))
        }
        val activity = open(fragment)
        val webView = fragment.webView!!

        assertEquals("https://help.example/faq", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertEquals("Norrivia/1", webView.settings.userAgentString)

        // The download listener is called directly, as the WebView would call it on a download;
        // the PDF URL must leave the app as an ACTION_VIEW intent rather than load in the page.
        fragment.downloadListener.onDownloadStart("https://help.example/terms.pdf", "Norrivia/1", null, "application/pdf", 10L)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://help.example/terms.pdf"), started.data)
    }

    @Test
    fun webAppStartsCleanWithTheNativeBridgeAndKeepsWebLinksInside() {
        // A cookie is stored before the fragment opens, so the hasCookies check below shows that
        // the fragment emptied the cookie store when it started.
        CookieManager.getInstance().setCookie("https://app.example", "sid=1")
        val fragment = app.browser.ui.BrowserFragment()
        open(fragment)
        val webView = fragment.webView!!

        assertFalse(CookieManager.getInstance().hasCookies())
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.settings.cacheMode)
        assertTrue(shadowOf(webView).getJavascriptInterface("NativeApp") is WebAppJsInterface)
        // A false answer leaves the https link to the WebView, so it loads in place.
        assertFalse(fragment.shouldOverrideUrl(Uri.parse("https://app.example/next")))
    }
}
