/*
 * Two composables draw the lotto screen: a fixed-height top bar with an optional logo, and a
 * content box that shows a WebView, an error text or a spinner, depending on the type of the
 * state's content. The WebView's client and JavaScript bridge come from the caller and are
 * attached when the view is first built.
 */
package browser

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The lotto screen's top bar: the lotto logo, when the state has one.
 */
@Composable
internal fun LottoBrowserAppBar(uiState: LottoBrowserAppBarUiState) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no logo id the row is left empty but keeps its 56dp height, so the content below
        // does not shift.
        uiState.logoIconResId?.let { Image(painterResource(it), contentDescription = null) }
    }
}

/**
 * The lotto page in a WebView with JavaScript and DOM storage on, whose page messages reach
 * [postMessageBridge] as "Android"; an error shows its description, anything else a progress
 * indicator.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
internal fun LottoBrowserContent(
    uiState: LottoBrowserUiState,
    padding: PaddingValues,
    bridge: BrowserPageClient,
    postMessageBridge: PostMessageBridge,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // The content is matched by its type. Anything that is neither web content nor an error,
        // such as the not-yet-known page, falls through to the spinner.
        when (val content = uiState.content) {
            is LottoWebViewContent -> AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // Set before loadUrl so that the very first page request already sends
                        // this user agent.
                        settings.userAgentString = content.userAgent
                        webViewClient = bridge
                        // Added before loadUrl so the bridge object is present when the page
                        // loads.
                        addJavascriptInterface(postMessageBridge, "Android")
                        loadUrl(content.url)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )

            is BrowserContentError -> Text(content.description.orEmpty())

            else -> CircularProgressIndicator()
        }
    }
}
