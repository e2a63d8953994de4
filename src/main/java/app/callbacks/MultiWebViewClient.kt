package app.callbacks

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.security.crypto.EncryptedSharedPreferences
import app.attribution.ExtremePushManager
import app.browser.BaseBrowserFragment
import app.mappers.BaseComposeFragment
import app.launch.bridge.GameHostSession
import app.launch.bridge.LaunchGameFragment
import app.launch.bridge.LoadResourceAction
import app.launch.bridge.PageFinishedAction
import app.push.ConnectionManager
import app.push.notify.Logger2
import app.ui.binding2.LoadingViewBinding
import com.bumptech.glide.d_2
import com.google.common.reflect.e_2
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.user.feature.identityprovider.IdentityProviderActivity
import common.CasinoGameItemBase
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.ui.InboxActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * WebView client shared by several screens; [mode] selects the screen's handling and
 * [delegate] is that screen or its loading callback.
 */
class MultiWebViewClient(val mode: Int, val delegate: Any) : WebViewClient() {

    /**
     * Modes 0 and 1 mark loading as started and skip the superclass call; onPageFinished clears
     * the same flag.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> (delegate as (Boolean) -> Unit).invoke(true)
            1 -> (delegate as BaseBrowserFragment).setLoading(true)
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            0 -> (delegate as (Boolean) -> Unit).invoke(false)
            1 -> (delegate as BaseBrowserFragment).setLoading(false)
            2 -> {
                super.onPageFinished(view, url)
                // The view model first gets PageFinishedAction, then a script relays every window
                // message event as a JSON string to window.Android.onPostMessage, which the page
                // must expose for the relay to work.
                val fragment = delegate as LaunchGameFragment
                ((fragment as BaseComposeFragment).viewModel as GameHostSession).bind(PageFinishedAction)
                // This runs after every finished load, since each new document starts without the
                // listener.
                view?.loadUrl(
                    "javascript:(function() {\n" +
                    "                    window.addEventListener(\"message\", (event) => {\n" +
                    "                    window.Android.onPostMessage(JSON.stringify(event.data));\n" +
                    "                    },'*')\n" +
                    "                })()"
                )
            }
            3 -> {
                val activity = delegate as InboxActivity
                // The value read for SHARED_INBOX_MESSAGES is pasted into the script unquoted as a
                // JavaScript expression; an empty value skips Inbox.setCache.
                val cache = e_2.V(activity.applicationContext, "SHARED_INBOX_MESSAGES", "")
                if (!TextUtils.isEmpty(cache)) {
                    view!!.loadUrl("javascript: try { Inbox.setCache($cache); } catch (err) { InboxJavaCallback.messageWarn(err.message); }")
                }
                // activity.b is likewise inserted unquoted into Inbox.setDeviceParams and skipped
                // when empty.
                if (!TextUtils.isEmpty(activity.b)) {
                    view!!.loadUrl("javascript: try { Inbox.setDeviceParams(${activity.b}); } catch (err) { InboxJavaCallback.messageWarn(err.message); }")
                }
                // The scripts are queued in this order: cache and device params before launch,
                // then the position query, whose result the page returns through
                // InboxJavaCallback.returnPosition; a launch error goes to messageFail and the
                // others to messageWarn.
                view!!.loadUrl("javascript: try { Inbox.launch(); } catch (err) { InboxJavaCallback.messageFail(err.message); }")
                view.loadUrl("javascript: try { var result = Inbox.getPosition(); InboxJavaCallback.returnPosition(result); } catch (err) { InboxJavaCallback.messageWarn(err.message); }")
                // The WebView is shown once the scripts are queued, and
                // ExtremePushManager.inboxOpened is cleared last.
                view.visibility = View.VISIBLE
                super.onPageFinished(view, url)
                ExtremePushManager.inboxOpened = false
            }
            else -> {
                // Every mode without its own branch, mode 4 included, ends here, so its delegate
                // must be an IdentityProviderActivity whose binding is a LoadingViewBinding.
                super.onPageFinished(view, url)
                ((delegate as IdentityProviderActivity).binding as LoadingViewBinding).loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * Only mode 2 reports each loaded resource url, which may be null, to the game host view
     * model.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            2 -> {
                val fragment = delegate as LaunchGameFragment
                ((fragment as BaseComposeFragment).viewModel as GameHostSession).bind(LoadResourceAction(url))
            }
            else -> super.onLoadResource(view, url)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler?, host: String?, realm: String?) {
        when (mode) {
            1 -> {
                val fragment = this.delegate as BaseBrowserFragment
                val navArgs = fragment.args
                // Credentials come only from the navigation args. Without them, or without a
                // handler, the default handling cancels the request.
                // They go only to the host of the args' url; any other host is handled the same way.
                val authPair = navArgs?.let { it.authCredentials }
                // The host match ignores letter case, so hosts differing only in case get the
                // credentials; a null args url never matches a non-null host.
                if (authPair != null && handler != null && host != null && host.equals(navArgs?.url?.let { Uri.parse(it).host }, true)) {
                    // Both pair components are cast to String, so a pair holding other types
                    // throws ClassCastException.
                    val username = authPair.component1() as String
                    val password = authPair.component2() as String
                    handler.proceed(username, password)
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (mode) {
            1 -> {
                val fragment = this.delegate as BaseBrowserFragment
                val urlStr = request.url?.toString()

                // The mailto prefix is matched case-sensitively; when d_2.F accepts the activity
                // and url, the link is consumed, otherwise the fragment's shouldOverrideUrl
                // decides.
                if (urlStr != null && urlStr.startsWith("mailto:", false)) {
                    if (d_2.F(fragment.activity, urlStr)) {
                        // d_2.F is checked again on the same activity reference used to start the
                        // intent from d_2.L; any Throwable is swallowed and the link still counts
                        // as handled.
                        try {
                            val activity = fragment.activity
                            if (d_2.F(activity, urlStr)) {
                                activity?.startActivity(d_2.L(urlStr))
                            }
                        } catch (e: Throwable) {
                            // swallowed
                        }
                        return true
                    }
                    return fragment.shouldOverrideUrl(request.url)
                }

                val host = request.url.host
                // Hosts ending in onelink.me match case-sensitively by suffix; otherwise the url
                // is looked up in the args' overrideUrlsToOpenExternally.
                var shouldOverride = host != null && host.endsWith("onelink.me", false)
                if (!shouldOverride) {
                    val browserArgs = fragment.args
                    // The list is compared with the whole url string, not only its host.
                    shouldOverride = browserArgs != null &&
                        browserArgs.overrideUrlsToOpenExternally?.contains(urlStr) == true
                }
                if (shouldOverride) {
                    // A null context skips opening, but the url is still consumed.
                    fragment.context?.let { ctx ->
                        CasinoGameItemBase.openExternally(ctx, urlStr!!)
                    }
                    return true
                }
                // Urls matching none of these rules are left to the fragment's shouldOverrideUrl.
                return fragment.shouldOverrideUrl(request.url)
            }
            2 -> {
                // A null header map is not overridden; returning true stops the WebView from
                // loading the request, and this branch starts nothing in its place.
                val headers = request.requestHeaders
                // Only requests sent without a Referer header are overridden.
                return headers != null && !headers.containsKey("Referer")
            }
            4 -> {
                val activity = this.delegate as IdentityProviderActivity
                val presenter = activity.presenter
                val url = request.url?.toString() ?: ""

                // Once the url contains argsData.successRedirectPart, the activity always finishes
                // and the redirect is consumed: a missing or blank code finishes without a result,
                // while a code of abc is returned as identityResultCode with result -1,
                // Activity.RESULT_OK.
                if (url.contains(presenter.argsData.successRedirectPart, false)) {
                    val code = Uri.parse(url).getQueryParameter("code")
                    if (code == null || code.isBlank()) {
                        (presenter.getView() as IdentityProviderActivity).finish()
                    } else {
                        val act = presenter.getView() as IdentityProviderActivity
                        val intent = act.intent
                        intent.putExtra("identityResultCode", code)
                        act.setResult(-1, intent)
                        act.finish()
                    }
                    return true
                }
                // Any other url loads normally in the WebView.
                return false
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Mode 3 also reaches this overload from the request overload, whose else branch calls the
     * WebViewClient default that forwards the request url here.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when (mode) {
            3 -> {
                // A null or empty url gets the default handling.
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url)
                }

                Logger2.d("InboxActivity", url!!)

                val uri = Uri.parse(url)
                val contains = url.contains("inbox://close")
                val inbox = delegate as InboxActivity
                if (contains) {
                    InboxActivity.a(inbox)
                    return true
                }

                if (url.contains("inbox://action")) {
                    try {
                        // The message parameter must parse as a JSON object with an id; a missing
                        // or malformed one throws JSONException, which is printed, and inbox.i
                        // keeps its previous value since it is assigned last.
                        val json = JSONObject(uri.getQueryParameter("message") ?: "")
                        val extras = JSONObject()
                        inbox.c = json.getString("id")

                        // id is read again inside the loop, giving the same value, and kept out of
                        // extras; every other key is copied as a string.
                        for (key in json.keys()) {
                            if (key == "id") {
                                inbox.c = json.getString("id")
                            } else {
                                extras.put(key, json.getString(key))
                            }
                        }
                        inbox.i = extras.toString()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // With um present, u fills inbox.f when um equals inapp and inbox.d otherwise,
                    // leaving the other field untouched; without um, the inapp and url parameters
                    // fill f and d.
                    if (uri.getQueryParameter("um") != null) {
                        if (uri.getQueryParameter("um") == "inapp") {
                            inbox.f = uri.getQueryParameter("u")
                        } else {
                            inbox.d = uri.getQueryParameter("u")
                        }
                    } else {
                        inbox.f = uri.getQueryParameter("inapp")
                        inbox.d = uri.getQueryParameter("url")
                    }

                    inbox.e = uri.getQueryParameter("deeplink")
                    inbox.g = uri.getQueryParameter("button")
                    // Message.OPEN is stored in inbox.h and read back into open for the result
                    // extra.
                    inbox.h = Message.OPEN
                    val open = inbox.h

                    // With neither d nor f set, no result is sent: a non-empty id is passed to
                    // ConnectionManager.addRequest, the Inbox.close script runs when extras were
                    // parsed and d is null, and the link is consumed without calling
                    // InboxActivity.a.
                    if (TextUtils.isEmpty(inbox.d) && TextUtils.isEmpty(inbox.f)) {
                        if (!TextUtils.isEmpty(inbox.c)) {
                            ConnectionManager.getInstance().addRequest(inbox.applicationContext, inbox.c, null, 1, null, true)
                        }
                        if (inbox.i != null && inbox.d == null) {
                            inbox.a.loadUrl("javascript: try { var result = Inbox.close(); } catch (err) { InboxJavaCallback.messageFail(err.message); }")
                        }
                        return true
                    }

                    // The static InboxActivity.k is filled with every field and returned with
                    // result -1 to the parent activity if there is one, else to this one, then
                    // stored in e_2.f before InboxActivity.a is called.
                    InboxActivity.k.putExtra("id", inbox.c)
                    InboxActivity.k.putExtra("url", inbox.d)
                    InboxActivity.k.putExtra("deeplink", inbox.e)
                    InboxActivity.k.putExtra("inapp", inbox.f)
                    InboxActivity.k.putExtra("button", inbox.g)
                    InboxActivity.k.putExtra("open", open)
                    InboxActivity.k.putExtra("payload", inbox.i)
                    InboxActivity.k.putExtra("new_intent_from_inbox", true)
                    if (inbox.parent == null) {
                        inbox.setResult(-1, InboxActivity.k)
                    } else {
                        inbox.parent.setResult(-1, InboxActivity.k)
                    }
                    e_2.f = InboxActivity.k
                    InboxActivity.a(inbox)
                    return true
                }

                // A non-empty status is written under SHARED_SUBSCRIPTION_STATUS through U_2.x
                // only when e_2.l is true for the application context, while
                // ConnectionManager.addUpdate runs for every non-empty status; the link is
                // consumed either way.
                if (url.contains("inbox://subscription")) {
                    val status = uri.getQueryParameter("status")
                    Logger2.d("InboxActivity", "Subscription: $status")
                    if (!TextUtils.isEmpty(status)) {
                        val subCtx = inbox.applicationContext
                        if (e_2.l(subCtx)) {
                            U_2.x(e_2.P(subCtx) as EncryptedSharedPreferences, "SHARED_SUBSCRIPTION_STATUS", status!!)
                        }
                        ConnectionManager.getInstance().addUpdate(inbox.applicationContext)
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
