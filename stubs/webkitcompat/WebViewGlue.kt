// Stand-in for androidx.webkit's glue to the WebView APK's support library (androidx.webkit is not served): the APK's
// provider factory, found by reflection, and its settings converter; both are null when the WebView has no such glue.
package webkitcompat

import boundary.BoundaryReflection
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

object WebViewGlue {

    val factory: WebViewProviderFactoryBoundaryInterface? by lazy {
        runCatching {
            val glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil")
            val provider = glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null)
            BoundaryReflection.castTo(WebViewProviderFactoryBoundaryInterface::class.java, provider) as WebViewProviderFactoryBoundaryInterface?
        }.getOrNull()
    }

    object Holder {
        val compatConverter: Any? by lazy {
            BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface::class.java, factory?.webkitToCompatConverter)
        }
    }
}
