package com.norrivia.user.data.rest.model

/**
 * One coded error of a user API error answer: the error code, the API name of the form field it
 * is about (such as "email"), and the server's message for it.
 */
data class ErrorItem(
    val errorCode: String?,
    val fieldName: String?,
    val message: String?,
) {
    /** The error code, as the API error readers name it. */
    val code: String? get() = errorCode
}
