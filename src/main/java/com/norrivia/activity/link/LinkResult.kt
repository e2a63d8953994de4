package com.norrivia.activity.link

import com.norrivia.core.link.DeepLinkData

/**
 * What a resolved app link opens: its deep link, or null when it names none.
 */
data class LinkResult(val data: DeepLinkData?)
