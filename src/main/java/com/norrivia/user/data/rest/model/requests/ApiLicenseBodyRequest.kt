package com.norrivia.user.data.rest.model.requests

import com.norrivia.user.data.rest.model.ApiPlayerLicence

/**
 * The player's licences as sent back to the playerLicence path (UserApi.postPlayerLicence): the same shape its GET
 * answers with (ApiPlayerLicenseData), one entry per licence type, none for a type the player has no licence of.
 */
class ApiLicenseBodyRequest(
    val casino: ApiPlayerLicence? = null,
    val dice: ApiPlayerLicence? = null,
    val sports: ApiPlayerLicence? = null,
)
