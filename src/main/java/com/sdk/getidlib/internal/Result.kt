package com.sdk.getidlib.internal

/**
 * Outcome of one SDK API call: a value or the call's own error type.
 */
internal sealed class Result<out T, out E> {

    data class Success<out T>(val value: T) : Result<T, Nothing>()

    data class Failure<out E>(val error: E) : Result<Nothing, E>()
}
