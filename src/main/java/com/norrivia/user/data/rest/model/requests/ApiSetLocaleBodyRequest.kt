package com.norrivia.user.data.rest.model.requests

/**
 * Body of setLocale: the app language.
 */
data class ApiSetLocaleBodyRequest(val locale: String)
