package com.norrivia.user.data.model

/**
 * The player's account settings as the user server sends them.
 */
class UserSetting
