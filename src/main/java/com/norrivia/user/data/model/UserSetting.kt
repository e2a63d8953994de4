package com.norrivia.user.data.model

/**
 * The player's account setting as the user server sends it: its value ("checked" once the player
 * has agreed) and when it was last updated; both null until the player has answered.
 */
data class UserSetting(
    val value: String? = null,
    val dateUpdated: String? = null,
)
