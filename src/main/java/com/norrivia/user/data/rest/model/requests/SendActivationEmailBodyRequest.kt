package com.norrivia.user.data.rest.model.requests

/**
 * Body of sendActivationEmail.
 */
data class SendActivationEmailBodyRequest(val email: String)
