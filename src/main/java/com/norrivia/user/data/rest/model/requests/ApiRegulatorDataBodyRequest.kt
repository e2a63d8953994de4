package com.norrivia.user.data.rest.model.requests

/**
 * Body of getRegulatorData: the identity number (e.g. CPF) and birth date to check.
 */
data class ApiRegulatorDataBodyRequest(val identityNumberType: String, val identityNumber: String?, val dateOfBirth: String?)
