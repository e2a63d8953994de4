package com.norrivia.user.data.rest.model

/**
 * One licence of the player as the user server gives it; either flag may be missing.
 */
class ApiPlayerLicence(
    val isLocked: Boolean? = null,
    val isProtected: Boolean? = null,
)
