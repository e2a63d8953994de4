/*
 * Failures of fetching a configuration: two fixed cases, or Other wrapping the underlying
 * APIClientError.
 */
package com.sdk.getidlib.internal

internal sealed class GetConfigurationError {

    object InvalidToken : GetConfigurationError()

    object ConfigurationNotFound : GetConfigurationError()

    data class Other(val apiClientError: APIClientError) : GetConfigurationError()
}
