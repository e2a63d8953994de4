package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: for the regulator check, the errors the check found (a data mismatch lets
 * the registration go on), and the country code the regulator's record gives (moving on to the second step
 * records it in the registration state).
 */
class ApiRegulatorData(val errors: List<ErrorItem>? = null, val countryCode: String? = null)
