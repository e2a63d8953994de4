// Stand-in for androidx.webkit's WebView feature checks (androidx.webkit is not served): a feature is there when the
// framework has it from its API level, or when the WebView APK's glue lists it.
package webkitcompat

import android.os.Build

object WebFeatures {

    val forceDark = WebFeature("FORCE_DARK", Build.VERSION_CODES.Q)

    val forceDarkStrategy = WebFeature("FORCE_DARK_STRATEGY", null)

    fun isFeatureSupported(name: String): Boolean =
        listOf(forceDark, forceDarkStrategy).firstOrNull { it.name == name }?.let {
            it.isSupportedByFramework() || it.isSupportedByWebView()
        } ?: false

    class WebFeature(val name: String, private val frameworkSdk: Int?) {
        fun isSupportedByFramework(): Boolean = frameworkSdk != null && Build.VERSION.SDK_INT >= frameworkSdk

        fun isSupportedByWebView(): Boolean = WebViewGlue.factory?.supportedFeatures?.contains(name) == true
    }
}
