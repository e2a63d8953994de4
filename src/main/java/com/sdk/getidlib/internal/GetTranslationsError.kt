/*
 * Translation fetch failures; InvalidToken is sealed, so it needs subclasses.
 */
package com.sdk.getidlib.internal

internal sealed class GetTranslationsError {

    sealed class InvalidToken : GetTranslationsError()

    data class Other(val apiClientError: APIClientError) : GetTranslationsError()
}
