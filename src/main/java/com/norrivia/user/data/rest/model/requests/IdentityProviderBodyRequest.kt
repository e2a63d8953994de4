package com.norrivia.user.data.rest.model.requests

/**
 * The identity provider to sign up with (e.g. "itsme") and the URL it redirects back to.
 */
data class IdentityProviderBodyRequest(val providerId: String, val redirectUrl: String)
