/*
 * Carries a deep link to open, with an optional title for it.
 */
package app.home.events

import com.norrivia.core.link.DeepLinkData

data class NavigateToDeepLink(
    val deeplink: DeepLinkData,
    val title: String?,
) : SectionsBase()
