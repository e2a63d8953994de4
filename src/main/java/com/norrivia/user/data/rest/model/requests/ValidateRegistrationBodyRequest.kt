package com.norrivia.user.data.rest.model.requests

import com.norrivia.user.data.rest.model.ValidateRegistrationData

/**
 * Body of validateRegistrationData: the registration fields to check.
 */
data class ValidateRegistrationBodyRequest(val data: ValidateRegistrationData)
