// Stand-in for androidx.webkit's framework path of the WebView settings (androidx.webkit is not served).
package webkitcompat

import android.webkit.WebSettings

object FrameworkSettings {
    @Suppress("DEPRECATION")
    fun setForceDark(settings: WebSettings, forceDarkMode: Int) {
        settings.forceDark = forceDarkMode
    }
}
