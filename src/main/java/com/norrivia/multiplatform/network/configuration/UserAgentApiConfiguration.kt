package com.norrivia.multiplatform.network.configuration

/**
 * The User-Agent header value the API clients send.
 */
data class UserAgentApiConfiguration(val value: String) : ApiConfiguration
