package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: for the regulator check, the errors the check found (a data mismatch lets
 * the registration go on).
 */
class ApiRegulatorData(val errors: List<ErrorItem>? = null)
