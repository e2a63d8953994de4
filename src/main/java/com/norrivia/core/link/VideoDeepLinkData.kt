package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A social video, opened in the sport app.
 */
@Parcelize
data class VideoDeepLinkData(val videoId: String? = null) : DeepLinkData()
