package S4

import app.navigation4.NavigationHandler
import com.norrivia.core.link.DeepLinkData

/** Opens [deepLinkData] through the handler's deep-link navigation, with no target url or modality of its own. */
fun navigateToDeepLink(handler: NavigationHandler, deepLinkData: DeepLinkData) = handler.openDeepLink(deepLinkData)
