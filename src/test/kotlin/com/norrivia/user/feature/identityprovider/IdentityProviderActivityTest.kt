/*
 * Runs IdentityProviderActivity with a provider URL and a completion path, then finds its WebView
 * in the view tree. It checks that the WebView loaded the provider URL with JavaScript enabled.
 * The test then calls the WebView's client directly with two redirects. A provider-page redirect
 * is left to the WebView. A redirect whose path is the completion path is handled by the activity,
 * which finishes with RESULT_OK and returns the code from the URL.
 */
package com.norrivia.user.feature.identityprovider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.norrivia.user.feature.identityprovider.model.IdentityProviderArgsData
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
class IdentityProviderActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a WebResourceRequest for a main-frame GET redirect with no headers and no gesture, so
     * the client can be called without a real navigation.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun providerPageLoadsWithJavaScriptAndTheSuccessRedirectReturnsItsCode() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), IdentityProviderActivity::class.java)
            .putExtra("activity_args_data", IdentityProviderArgsData("https://idp.example/authorize", "/identity/done"))
        val activity = Robolectric.buildActivity(IdentityProviderActivity::class.java, intent).setup().get()
        val webView = webViewIn(activity.window.decorView)!!
        val shadow = shadowOf(webView)
        // lastLoadedUrl is the URL that Robolectric's shadow recorded from the WebView's loadUrl
        // call.
        assertEquals("https://idp.example/authorize", shadow.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        val client = shadow.webViewClient
        // A URL on the provider's host without the completion path returns false, so the WebView
        // keeps loading it.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://idp.example/login?step=2")))
        // The path /identity/done returns true even though the host differs from the provider's.
        // The URL's code parameter, c-42, becomes the result.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://app.example/identity/done?code=c-42")))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The code is returned under the identityResultCode extra.
        assertEquals("c-42", shadowOf(activity).resultIntent.getStringExtra("identityResultCode"))
    }
}
