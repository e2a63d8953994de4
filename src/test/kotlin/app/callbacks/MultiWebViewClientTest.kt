/*
 * Robolectric tests for web view clients: a MultiWebViewClient built directly and the client a
 * BrowserFragment exposes. They check three things. Page start and finish report loading as true
 * and then false. A client built with 2 takes over sub-resource requests that carry no Referer
 * header. HTTP auth answers with the fragment's credentials only for the host of its URL.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.browser.BrowserFragment
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiWebViewClientTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a non-main-frame GET for a script on games.test in which only the header map varies,
     * so the override decision rests on the headers alone.
     */
    private fun request(headers: Map<String, String>?) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://games.test/lobby.js")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @Test
    fun pageLoadsDriveTheLoadingCallbackAndGameHostRequestsWithoutRefererAreTakenOver() {
        val view = WebView(ApplicationProvider.getApplicationContext<Context>())
        val loading = mutableListOf<Boolean>()
        // With 0 as the first argument and a Boolean callback as the second, page start and finish
        // are recorded in order.
        val browser = MultiWebViewClient(0, { shown: Boolean -> loading += shown })
        browser.onPageStarted(view, "https://games.test/", null)
        browser.onPageFinished(view, "https://games.test/")
        assertEquals(listOf(true, false), loading)

        // Here the second argument is a plain Any(), so only the override decision is checked.
        val gameHost = MultiWebViewClient(2, Any())
        // An empty header map is taken over (true), while a Referer header leaves the request to
        // the WebView (false).
        assertTrue(gameHost.shouldOverrideUrlLoading(view, request(emptyMap())))
        assertFalse(gameHost.shouldOverrideUrlLoading(view, request(mapOf("Referer" to "https://games.test/"))))
    }

    @Test
    fun browserCredentialsAnswerOnlyTheHostOfTheOpenedUrl() {
        val view = WebView(ApplicationProvider.getApplicationContext<Context>())
        val fragment = BrowserFragment()
        // The args hold the promo URL and a username and password pair; only that URL's host,
        // games.test, should receive them.
        fragment.args = BrowserFragmentArgsData("https://games.test/promo", authCredentials = "ana" to "secret")
        val answers = mutableListOf<String>()
        // The handler records each answer as a string, so the order of proceed and cancel calls
        // can be asserted.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "$username:$password" }
            override fun cancel() { answers += "cancel" }
        }

        fragment.webViewClient.onReceivedHttpAuthRequest(view, handler, "other.test", "realm")
        fragment.webViewClient.onReceivedHttpAuthRequest(view, handler, "games.test", "realm")

        // The request from other.test is cancelled first, and then games.test receives the
        // credentials as username:password.
        assertEquals(listOf("cancel", "ana:secret"), answers)
    }
}
