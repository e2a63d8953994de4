package browser

import androidx.compose.runtime.Immutable

/**
 * userAgent defaults to "Android" unless a caller passes one; url is required.
 */
@Immutable
internal data class LottoWebViewContent(
    val userAgent: String = "Android",
    val url: String
) : SeonManager() {

    // The string form uses the short state name.
    override fun toString(): String = "LottoWebView(userAgent=$userAgent, url=$url)"
}
