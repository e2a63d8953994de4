package com.norrivia.multiplatform.common.model

/**
 * Result handed from the shared data layer to the app: a value, or the exception that replaced it.
 */
sealed class KmpResult<out T> {
    data class Success<out T>(val value: T) : KmpResult<T>()

    data class Failure(val exception: Throwable) : KmpResult<Nothing>() {
        val message: String? get() = exception.message
    }
}

fun <T> KmpResult<T>.getOrThrow(): T = when (this) {
    is KmpResult.Success -> value
    is KmpResult.Failure -> throw exception
}
