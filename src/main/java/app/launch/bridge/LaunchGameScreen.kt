/*
 * Draws the game launch screen as a column of a fixed app bar over a centred area holding the
 * game's web page, an error with a reload control, or a spinner. Every tap, page message, followed
 * link and finished page reaches the caller only through actionListener, as an AbstractGameSource.
 * The WebView is built once; each new launch state is applied in its update step, which sets the
 * user agent and the session cookie before loading the page, so the cookie is in place for the
 * first request.
 */
package app.launch.bridge

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.launchgame.Button
import app.ui.launchgame.Icon as ShareIcon
import app.ui.launchgame.LaunchGameAppBarUiState
import theme.LocalAppColors

/**
 * The launch game screen: its app bar over the game page. Launch states load their page in a
 * WebView with the game's session cookie, when they carry one; page messages, loaded resources and app bar clicks go
 * to [actionListener].
 */
@Composable
fun LaunchGameScreen(
    uiState: AbstractLaunchBase,
    actionListener: (AbstractGameSource) -> Unit,
) {
    // The app bar is drawn in every state, error and loading included, from uiState.launchParams.
    Column(Modifier.fillMaxSize()) {
        LaunchGameAppBar(uiState.launchParams, actionListener)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Any AbstractLaunchRequest goes to the web view, an error state shows its title,
            // description and a reload control, and every other state counts as still loading.
            when (uiState) {
                is AbstractLaunchRequest -> LaunchGameWebView(uiState, actionListener)
                is LaunchGameErrorState -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(uiState.error.title, color = LocalAppColors.current.textPrimary)
                    Text(uiState.error.description, color = LocalAppColors.current.textSecondary)
                    Text(
                        "\u21BB",
                        Modifier.testTag("reload_button").clickable { actionListener(ReloadAction) }.padding(16.dp),
                    )
                }
                else -> CircularProgressIndicator(Modifier.testTag("launch_game_loading"))
            }
        }
    }
}

/**
 * A tap on the leading icon sends DepositAction; a tap on an end-section item sends
 * MenuItemClickAction with that item's id.
 */
@Composable
private fun LaunchGameAppBar(appBar: LaunchGameAppBarUiState, actionListener: (AbstractGameSource) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(2131232035),
            contentDescription = null,
            modifier = Modifier.testTag("navigation_icon").clickable { actionListener(DepositAction) },
        )
        // The weighted empty box takes all free width, pushing the end-section items to the right
        // edge.
        Box(Modifier.weight(1f))
        // A Button item is clickable only while its uiState is enabled, while a ShareIcon item is
        // always clickable; each uses its own testId as test tag.
        appBar.endSectionUiState.forEach { item ->
            when (item) {
                is Button -> Text(
                    item.uiState.text,
                    Modifier.testTag(item.testId).padding(horizontal = 8.dp)
                        .clickable(enabled = item.uiState.isEnabled) { actionListener(MenuItemClickAction(item.id)) },
                    color = LocalAppColors.current.textPrimary,
                )
                is ShareIcon -> Text(
                    "\u21AA",
                    Modifier.testTag(item.testId).padding(horizontal = 8.dp)
                        .clickable { actionListener(MenuItemClickAction(item.id)) },
                )
            }
        }
    }
}

/** Hands the page's postMessage payloads to the screen as PostMessageAction. */
private class LaunchGamePostMessageInterface(private val actionListener: (AbstractGameSource) -> Unit) {
    /**
     * Without this annotation page JavaScript cannot see the method; the WebView calls it on its
     * own background thread, not the main thread, so actionListener runs there.
     */
    @JavascriptInterface
    fun onPostMessage(eventData: String?) {
        actionListener(PostMessageAction(eventData))
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun LaunchGameWebView(state: AbstractLaunchRequest, actionListener: (AbstractGameSource) -> Unit) {
    // factory builds the WebView once; update runs after it and on each recomposition. Its tag
    // check makes a repeat of the same state a no-op, so the page is not reloaded. A new state
    // gets the default user agent plus its url, a cookie only when the pair has a domain and a
    // non-empty value, then loads: URL states through loadUrl, HtmlPage and NetentPage content
    // through loadData as base64.
    AndroidView(
        modifier = Modifier.fillMaxSize().testTag("launch_game_web_view"),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Page scripts reach the interface as the global object Android, calling
                // Android.onPostMessage(data).
                addJavascriptInterface(LaunchGamePostMessageInterface(actionListener), "Android")
                webViewClient = object : WebViewClient() {
                    // Each followed link is reported as LoadResourceAction; returning false lets
                    // the WebView load it itself, so reporting never blocks navigation.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        actionListener(LoadResourceAction(request.url.toString()))
                        return false
                    }

                    // After reporting the finished page, a NetentPage state also runs its
                    // javascriptMethodToLoad in the page; other states run nothing.
                    override fun onPageFinished(view: WebView, url: String?) {
                        actionListener(PageFinishedAction)
                        (state as? NetentPage)?.let { view.evaluateJavascript(it.javascriptMethodToLoad, null) }
                    }
                }
            }
        },
        update = { webView ->
            if (webView.tag == state) return@AndroidView
            webView.tag = state
            webView.settings.userAgentString = "${WebSettings.getDefaultUserAgent(webView.context)} ${state.url}"
            val (domain, cookie) = cookiePair(state) ?: (null to null)
            if (domain != null && !cookie.isNullOrEmpty()) CookieManager.getInstance().setCookie(domain, cookie)
            when (state) {
                is GenericLaunch -> webView.loadUrl(state.fullUrl)
                is RedirectPage -> webView.loadUrl(state.redirectUrl)
                is HtmlPage -> webView.loadData(state.html, "text/html", "base64")
                is NetentPage -> webView.loadData(state.htmlToLoadInto, "text/html", "base64")
                is BingoMiniGameLaunch -> webView.loadUrl(state.javascriptMethodToLoad)
            }
        },
    )
}

/** The launch state's (domain, cookie) pair, when it carries both; a page with no session cookie carries an empty one. */
private fun cookiePair(state: AbstractLaunchRequest): Pair<String?, String?>? =
    when (state) {
        is GenericLaunch -> state.cookieValues
        is RedirectPage -> state.cookieValues
        is HtmlPage -> state.cookieValues
        is NetentPage -> state.cookieValues
        is BingoMiniGameLaunch -> state.cookieValues
        else -> null
    }
