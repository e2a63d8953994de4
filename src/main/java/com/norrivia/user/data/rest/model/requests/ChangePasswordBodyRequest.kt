package com.norrivia.user.data.rest.model.requests

/**
 * Body of updatePassword.
 */
data class ChangePasswordBodyRequest(val oldPassword: String, val newPassword: String, val confirmPassword: String)
