package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A social community, opened in the sport app.
 */
@Parcelize
data class CommunityDeepLinkData(val communityId: String? = null) : DeepLinkData()
