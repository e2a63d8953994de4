/*
 * A screen that shows an identity provider's page in a WebView and renders states from a
 * presenter. bindViews creates the WebView once, sets up the toolbar's tinted back arrow, and
 * attaches the shared client and the page settings. render loads each state's url into that
 * WebView. onDestroy destroys the WebView and clears the field, so a later render does nothing.
 */
package com.norrivia.user.feature.identityprovider

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.navigation.base.BaseSnackbarActivity
import app.navigation.base.ServiceLookup
import com.norrivia.user.feature_account.databinding.ActivityIdentityProviderBinding
import app.browser.WebViewInflater.createWebView
import app.identity.ui.IdentityProviderUiState
import app.callbacks.MultiWebViewClient
import com.norrivia.user.R
import androidx.core.content.ContextCompat
import app.identity.IdentityProviderBindingInflater
import app.identity.IdentityProviderPresenter
import identity.IdentityProviderView
import org.koin.android.ext.android.get
import app.common.util.CommonUtils

internal class IdentityProviderActivity : BaseSnackbarActivity<ActivityIdentityProviderBinding>({ IdentityProviderBindingInflater.invoke(it) }), IdentityProviderView {

    // The presenter is looked up lazily on first access and cast; the cast throws if the lookup
    // returns any other type.
    override val presenter by lazy { ServiceLookup(this, 23)() as IdentityProviderPresenter }

    // This is created in bindViews and set back to null in onDestroy; while it is null, render and
    // the settings block do nothing.
    private var webView: WebView? = null

    // This client is created once per activity and is assigned to the WebView in bindViews.
    private val webViewClient = MultiWebViewClient(4, this)

    fun presenter(): IdentityProviderPresenter {
        return presenter
    }

    override fun bindViews(binding: ActivityIdentityProviderBinding) = binding.bindViews()

    @JvmName("bindBindingViews")
    fun ActivityIdentityProviderBinding.bindViews() {
        // The null check means a second bindViews call reuses the existing WebView instead of
        // creating another one.
        if (webView == null) {
            webView = createWebView(window.decorView.rootView, true)
        }

        // requireViewById throws if the layout has no view with this id.
        val toolbarView = requireViewById<Toolbar>(2131363317)
        // If the drawable cannot be loaded, getDrawable returns null, the tint is skipped and the
        // toolbar has no navigation icon.
        toolbarView.navigationIcon = ContextCompat.getDrawable(this@IdentityProviderActivity, 2131232041)?.apply {
            setTint(CommonUtils.resolveColorAttr(toolbarView, R.attr.tabBackgroundActiveColor))
        }
        toolbarView.setNavigationOnClickListener { onBackPressed() }

        webView?.let { view ->
            view.webViewClient = webViewClient
            view.settings.also { s ->
                s.javaScriptEnabled = true
                s.domStorageEnabled = true
                s.allowFileAccess = true
                s.allowContentAccess = true
            }
        }
    }

    /** Shows the provider's page at the state's url. */
    override fun render(uiState: IdentityProviderUiState) {
        // Each render call starts a fresh load of the url, even when it matches the page already
        // shown.
        webView?.loadUrl(uiState.url)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is cleared so later calls
        // cannot reach the destroyed instance.
        webView?.destroy()
        webView = null

        super.onDestroy()
    }
}
