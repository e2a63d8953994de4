package deeplink

import com.norrivia.core.link.DeepLinkData

/**
 * The view a deep link router opens its resolved link in (the link handling activity); a guest
 * user's link is opened as a guest's.
 */
interface DeepLinkView {
    fun openDeepLink(deepLinkData: DeepLinkData, isGuest: Boolean = false)
}
