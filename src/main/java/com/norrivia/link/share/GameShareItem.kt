package com.norrivia.link.share

/** A casino game to share: the game, its name, description and image, and whether it is played for real money. */
data class GameShareItem(
    val isRealPlayMode: Boolean,
    val gameId: String,
    val name: String?,
    val description: String?,
    val backgroundImage: String?,
) : ShareItemData
