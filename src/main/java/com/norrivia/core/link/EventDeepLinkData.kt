package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A sport match, opened in the sport app.
 */
@Parcelize
data class EventDeepLinkData(
    val path: Path,
    val axilisMatchId: Int? = null,
    val platformMatchId: Int? = null,
    val sportPlatformId: Int? = null,
    val marketGroupId: Int? = null,
    val action: String? = null,
    // The match screen's section the link opens ("lineup" for the line-ups), if any.
    val target: String? = null,
) : DeepLinkData() {
    enum class Path {
        PREMATCH,
        LIVE,
    }
}
