package com.norrivia.user.data.rest.model.requests

/**
 * Body of login: the credentials the user typed, and the affiliate account id if any.
 */
data class LoginBodyRequest(val username: String, val password: String, val accountId: String?)
