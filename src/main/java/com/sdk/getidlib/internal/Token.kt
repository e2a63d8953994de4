package com.sdk.getidlib.internal

/**
 * Access token the SDK gets for its key; the configuration is fetched with it.
 */
internal data class Token(val value: String)
