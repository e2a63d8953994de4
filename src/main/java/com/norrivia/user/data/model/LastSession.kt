package com.norrivia.user.data.model

import org.joda.time.DateTime

/**
 * The player's previous login as the user server reports it with the details: when, and from
 * which country and location.
 */
data class LastSession(
    val loginTime: DateTime? = null,
    val countryCode: String? = null,
    val location: String? = null,
)
