package com.norrivia.user.data.rest.model.requests

/**
 * Body of forgotPassword: where the reset link goes.
 */
data class ResetPasswordBodyRequest(val email: String?)
