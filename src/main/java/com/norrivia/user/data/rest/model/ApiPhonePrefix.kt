package com.norrivia.user.data.rest.model

/**
 * One phone prefix of the user server's (or the bundled file's) list: the dialling prefix, the
 * country's name and codes.
 */
class ApiPhonePrefix(
    val prefix: String? = null,
    val name: String? = null,
    val code: String? = null,
    val countryCode: String? = null,
)
