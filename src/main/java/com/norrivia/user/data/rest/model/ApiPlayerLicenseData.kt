package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: the player's licence of each kind, missing where the player has none.
 */
class ApiPlayerLicenseData(
    val casino: ApiPlayerLicence? = null,
    val dice: ApiPlayerLicence? = null,
    val sports: ApiPlayerLicence? = null,
)
