package com.sdk.getidlib.internal

/**
 * A failed call of the SDK's API client, carrying what made it fail.
 */
internal class APIClientError(val cause: Throwable)
