package com.norrivia.user.data.rest.model

/**
 * The user's contact data as the user server gives it; mobilePrefix is the prefix of the mobile
 * number.
 */
class ApiContacts(
    val mobilePrefix: String? = null,
)
