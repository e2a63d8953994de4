package com.norrivia.core.rest

/** How the casino API authenticates: a bearer token, else as a guest (ServiceDefinitionDispatcher 5). */
enum class AuthenticationType {
    BEARER,
    GUEST,
}
