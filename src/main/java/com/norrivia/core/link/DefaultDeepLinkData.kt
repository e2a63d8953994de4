package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A web link that no other type handles; it opens in the browser.
 */
@Parcelize
data class DefaultDeepLinkData(val url: String?) : DeepLinkData()
