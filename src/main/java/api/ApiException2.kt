package api

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * An error answer of the payments REST API that keeps the raw error body, for fields that [ApiError] has no
 * place for (such as the deposit's "DeclineReasonCode").
 */
class ApiException2(val errorBody: ApiErrorBody, message: String? = null) : RuntimeException(message) {

    /** The error body, as the fraud check reads it. */
    val errorData: ApiErrorBody
        get() = errorBody
}

/** The raw JSON text of an error answer. */
class ApiErrorBody(val json: String) {

    /** Parses the body; throws when it is not JSON. */
    fun parse(): JsonElement = JsonParser.parseString(json)

    /** The parsed body, or null when it is not JSON. */
    fun body(): JsonElement? = runCatching { parse() }.getOrNull()
}
