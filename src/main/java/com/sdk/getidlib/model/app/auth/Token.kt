package com.sdk.getidlib.model.app.auth

/** The access token a verification flow is started with. */
data class Token(val value: String)
