/*
 * Acts as a one-argument callback whose mode picks one of four unrelated UI jobs, and each mode
 * reads the same four fields as different types. Mode 0 turns a clicked GameItem into a
 * GameLaunchRequest, fills CasinoAnalyticsData from the game, the GameSectionInfo and two strings,
 * and hands the request to the target function. Modes 1 and 2 prepare a WebView to host a page and
 * return it; they differ only in the bridge type and the JavaScript interface name. Any other mode
 * makes the three options of a switch filter view equally wide, once per view.
 */
package app.casino.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.casino.section.GameSectionInfo
import app.launch.bridge.AbstractLaunchRequest
import app.launch.bridge.LaunchMessageBridge
import app.ui.binding2.PhoneInputBinding
import game.GameItem
import app.ui3.GameLaunchRequest
import browser.PostMessageBridge
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.common.view.NorriviaSwitchFilterView
import com.norrivia.common.view.NorriviaTextView

class UiCallbackLambda(
    val target: Any?,
    val dependency: Any?,
    val dependency2: Any?,
    val extra: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val game = o as GameItem
                val section = dependency as GameSectionInfo
                // The two strings in dependency2 and extra fill the analytics fields that follow
                // the section id and name.
                val analyticsData = CasinoAnalyticsData(
                    game.name,
                    null,
                    null,
                    null,
                    section.id,
                    section.name,
                    dependency2 as String,
                    extra as String,
                    null,
                )
                val request = GameLaunchRequest(
                    game.id,
                    game.name,
                    game.launchGameType,
                    game.externalId,
                    false,
                    analyticsData,
                )
                // The target's return value is discarded, and mode 0 always yields Unit.
                @Suppress("UNCHECKED_CAST")
                (target as (GameLaunchRequest) -> Any?).invoke(request)
                return Unit
            }
            1 -> {
                val view = target as WebView
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in
                // both directions.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // Page scripts reach the bridge as window.Android. That name is usable only once
                // JavaScript is enabled, which happens below.
                view.addJavascriptInterface(dependency as PostMessageBridge, "Android")
                view.webViewClient = extra as WebViewClient
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                return view
            }
            2 -> {
                val view = target as WebView
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // The interface name comes from the launch request rather than being fixed, so
                // page scripts see the bridge under whatever name the request supplies.
                val interfaceName = (dependency2 as AbstractLaunchRequest).javascriptInterfaceName
                view.addJavascriptInterface(dependency as LaunchMessageBridge, interfaceName)
                view.webViewClient = extra as WebViewClient
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                return view
            }
            else -> {
                val filterView = target as NorriviaSwitchFilterView
                // Equalize the option widths once, using the widest option or label text.
                if (!filterView.widthsEqualized) {
                    // The flag is set before any measuring, so every later invocation on this view
                    // returns Unit without changing widths.
                    filterView.widthsEqualized = true
                    val binding = dependency as PhoneInputBinding
                    val paint = (binding.thirdOption as NorriviaTextView).paint
                    val thirdOption = binding.thirdOption as NorriviaTextView
                    val horizontalPadding = thirdOption.paddingStart + thirdOption.paddingEnd
                    val firstOption = binding.firstOption as NorriviaTextView
                    val secondOption = binding.secondOption as NorriviaTextView
                    // Both strings are measured with the third option's paint, and the third
                    // option's start and end padding is added; toInt truncates. For example,
                    // widths 120 and 100, text widths 90.6 and 80 and padding 24 give max(120,
                    // 100, 114, 104) = 120 for all three options.
                    val width = maxOf(
                        firstOption.width,
                        secondOption.width,
                        paint.measureText(dependency2 as String).toInt() + horizontalPadding,
                        paint.measureText(extra as String).toInt() + horizontalPadding,
                    )
                    firstOption.width = width
                    secondOption.width = width
                    thirdOption.width = width
                }
                return Unit
            }
        }
    }
}
