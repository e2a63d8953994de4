package com.norrivia.user.data.rest.model

/**
 * Registration fields sent for validation before the account is created.
 */
class ValidateRegistrationData
