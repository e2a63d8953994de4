/*
 * Errors of the initialization phase and the error type of getSupportedSchemaVersions; four cases
 * share names with GetTokenError or GetConfigurationError cases, and Other keeps the
 * APIClientError.
 */
package com.sdk.getidlib.internal

internal sealed class InitializationError {

    object InvalidUrl : InitializationError()

    object UnsupportedSchemaVersion : InitializationError()

    object InvalidToken : InitializationError()

    object InvalidKey : InitializationError()

    object ApplicationWithThisCustomerIdAlreadyExists : InitializationError()

    object ConfigurationNotFound : InitializationError()

    data class Other(val apiClientError: APIClientError) : InitializationError()
}
