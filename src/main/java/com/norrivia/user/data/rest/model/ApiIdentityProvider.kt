package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: the identity provider's sign-in page (getIdentityProviderUrl).
 */
class ApiIdentityProvider(
    val url: String? = null,
)
