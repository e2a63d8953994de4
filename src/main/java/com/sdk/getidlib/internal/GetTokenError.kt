/*
 * Failures of getToken: invalid key, duplicate customer id, or Other wrapping an APIClientError.
 */
package com.sdk.getidlib.internal

internal sealed class GetTokenError {

    object InvalidKey : GetTokenError()

    object ApplicationWithThisCustomerIdAlreadyExists : GetTokenError()

    data class Other(val apiClientError: APIClientError) : GetTokenError()
}
