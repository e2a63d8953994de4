package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A free-to-play game by id, with extra parameters sent along when the game is started.
 */
@Parcelize
data class FreeToPlayGameDeepLinkData(
    val gameId: String?,
    val isDeprecated: Boolean = false,
    val config: Map<String, String>? = null,
) : DeepLinkData()
