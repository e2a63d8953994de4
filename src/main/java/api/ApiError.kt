package api

/**
 * The error body of a REST API answer: a message, a code for localized messages, and messages per form field
 * (keyed by the field's API name, such as "phone").
 */
data class ApiError(
    val message: String?,
    val messageCode: String?,
    val fieldErrors: Map<String, String>?,
)
