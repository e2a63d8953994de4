/*
 * Bundles several unrelated single-argument callbacks into one Function1 type, with kind choosing
 * which body runs. Depending on the branch, receiver and payload are cast to a presenter, view
 * model, callback, theme type, WebView or compose State. A kind paired with the wrong objects
 * fails with a ClassCastException. The branches update the KYC document state from a user, turn a
 * login failure into an error message, forward a toggle, build a theme chooser state, set up a
 * WebView, or apply scale and alpha to a graphics layer.
 */
package app.kyc.document

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.core.c_2
import app.browser.DownloadStartListener
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.menu.settings.theme.model.ThemeChooserState
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.feature.login.model.LoginState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import boundary.BoundaryReflection
import geolocation.GeolocationException
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import app.login.LoginViewModel
import app.napoleon.JalteTia
import api.ApiException
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import androidx.compose.runtime.State as ValueState
import app.user.session.UserSession as Session
import webclient.LinkInterceptingClient
import webkitcompat.FrameworkSettings
import webkitcompat.WebFeatures
import webkitcompat.WebViewGlue
import webpage.WebPageConfig

// Shared single-argument function; [kind] selects which update runs.
class KycStateUpdate(
    val receiver: Any?,
    val kind: Int,
    val payload: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val state = value as KycDocumentState
            val presenter = receiver as KycDocumentPresenter
            // A null payload makes the user!! on the next line throw a NullPointerException.
            val user = payload as Session?
            presenter.mapper.applyUserState(state, user!!, presenter.argsData)
        }
        1 -> {
            val state = value as LoginState
            val mapper = (receiver as LoginViewModel).mapper
            val throwable = payload as Throwable
            // Precedence: a GeolocationException always gets the geolocation text. Otherwise the
            // mapped message is kept only when it is non-blank and the throwable is an
            // ApiException; for example, an IOException always gets the generic text.
            var message: CharSequence? = mapper.zalreZoMapper.getErrorMessage(null, null, throwable)
            if (throwable is GeolocationException) {
                message = mapper.localize("login_geolocation_error")
            } else if (message == null || message.isBlank() || throwable !is ApiException) {
                message = mapper.localize("label_generic_error")
            }
            // Loading is always turned off together with setting the message.
            state.copy(isLoading = false, errorMessage = message?.toString())
        }
        2 -> {
            // value is the new checked flag, and payload supplies the type, so the receiver gets
            // both. Unit is returned because the result is unused.
            val checked = value as Boolean
            val type: JalteTiaType = (payload as JalteTia).type
            (receiver as (JalteTiaType, Boolean) -> Unit).invoke(type, checked)
            Unit
        }
        3 -> {
            // The incoming state is only cast and is otherwise dropped; the result is built
            // entirely from receiver and payload.
            value as ThemeChooserState
            ThemeChooserState(receiver as ThemeChooserType, payload as Point)
        }
        4 -> {
            // value must be a Context for the cast to pass, but only the WebView and config are
            // used.
            value as Context
            val config = payload as WebPageConfig
            val urls = config.handledUrls
            val webView = receiver as WebView
            // The client is given the config's handled URLs together with the WebView it serves.
            webView.webViewClient = LinkInterceptingClient(webView, urls)
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.databaseEnabled = true
            settings.defaultTextEncodingName = Charsets.UTF_8.toString()
            // Forced darkening is touched only when the page config asks for dark mode.
            if (config.darkMode) {
                // FORCE_DARK prefers the framework setting and falls back to the WebView boundary
                // interface; if neither supports it, an UnsupportedOperationException is thrown.
                if (c_2.x("FORCE_DARK")) {
                    val darkSettings = webView.settings
                    val forceDark = WebFeatures.forceDark
                    if (forceDark.isSupportedByFramework()) {
                        FrameworkSettings.setForceDark(darkSettings, 2)
                    } else {
                        if (!forceDark.isSupportedByWebView()) {
                            throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                        }
                        (BoundaryReflection.castTo(
                            WebSettingsBoundaryInterface::class.java,
                            (WebViewGlue.Holder.compatConverter as WebkitToCompatConverterBoundaryInterface).convertSettings(darkSettings),
                        ) as WebSettingsBoundaryInterface).setForceDark(2)
                    }
                }
                // The strategy has no framework route, so WebView support is required, or an
                // UnsupportedOperationException is thrown.
                if (c_2.x("FORCE_DARK_STRATEGY")) {
                    val darkSettings = webView.settings
                    if (!WebFeatures.forceDarkStrategy.isSupportedByWebView()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    (BoundaryReflection.castTo(
                        WebSettingsBoundaryInterface::class.java,
                        (WebViewGlue.Holder.compatConverter as WebkitToCompatConverterBoundaryInterface).convertSettings(darkSettings),
                    ) as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
                }
            }
            webView.setDownloadListener(DownloadStartListener(1, webView))
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in both
            // directions.
            webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // The configured WebView itself is the result of this branch.
            webView
        }
        else -> {
            // Any kind other than 0 to 4, including negative values, falls through to this layer
            // branch.
            val scope = value as LayerScope
            val scale = receiver as ValueState<*>
            // A single scale value is applied to both axes, and alpha comes from the separate
            // payload state.
            scope.scaleX = (scale.value as Number).toFloat()
            scope.scaleY = (scale.value as Number).toFloat()
            scope.alpha = ((payload as ValueState<*>).value as Number).toFloat()
            Unit
        }
    }
}
