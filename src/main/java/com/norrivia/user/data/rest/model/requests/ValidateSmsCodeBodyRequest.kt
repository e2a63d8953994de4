package com.norrivia.user.data.rest.model.requests

/**
 * Body of validateSmsCode.
 */
data class ValidateSmsCodeBodyRequest(val code: String?)
