/*
 * Turns an exception into a user-facing localized message. For an ApiException it builds lookup
 * keys from the error's code and any matching ErrorItem and tries a key without the API error
 * type, then one with it. A translation counts only when it is non-blank and differs from its key.
 * Failing that, the exception message is tried as a code, then "error_unknown".
 */
package errormessage

import api.ApiException
import app.compose.wrappers.SwitchCallback
import app.ui4.ComposeUiUtils
import com.norrivia.user.data.rest.model.ErrorItem
import localization3.TextFormatter

class LocalizedErrorMessageProvider(@JvmField val localizationManager: TextFormatter) : ZalreZoMapper {

    override fun getErrorMessage(apiErrorType: String?, exceptionString: String?, exception: Throwable): String? {
        var message = exception.message
        var localized: String? = null
        var resolved: Boolean
        if (exception is ApiException) {
            val messageCode = exception.error.messageCode
            var errorCode: String? = messageCode?.trim()
            resolved = true
            // When this ErrorItem has a non-blank code, that code replaces the trimmed messageCode
            // below.
            val errorItem = ComposeUiUtils.invokeIf(
                exceptionString != null,
                SwitchCallback(exception, 2, exceptionString)
            ) as ErrorItem?
            val itemCode = errorItem?.errorCode
            if (!itemCode.isNullOrBlank()) {
                errorCode = errorItem?.errorCode
            }
            // With neither a code nor an ErrorItem there is nothing to look up, so the message is
            // left unresolved.
            if (!errorCode.isNullOrBlank() || errorItem != null) {
                // Example: code "E1", field "email" and apiErrorType "auth" give
                // "user_api_error_E1_email" first and then "user_api_error_auth_E1_email".
                var binding = buildErrorKey(null, errorCode, errorItem)
                var callable = localizationManager.format(binding).toString()
                if (callable.isBlank() || callable == binding) {
                    binding = buildErrorKey(apiErrorType, errorCode, errorItem)
                    callable = localizationManager.format(binding).toString()
                }
                if (!callable.isBlank() && callable != binding) {
                    message = callable
                } else {
                    resolved = false
                }
            } else {
                resolved = false
            }
        } else {
            resolved = false
        }
        // Any non-ApiException always lands here, so its raw message is returned only through a
        // translation. For example, "timeout" is looked up as "user_api_error_timeout".
        if (message.isNullOrBlank() || !resolved) {
            val rawMessage = exception.message
            val fallbackKey: String?
            if (rawMessage != null) {
                fallbackKey = buildErrorKey(null, rawMessage, null)
                localized = localizationManager.format(fallbackKey).toString()
            } else {
                fallbackKey = null
            }
            // A null raw message leaves localized null, so the result is the "error_unknown" text.
            message = if (!localized.isNullOrBlank() && localized != fallbackKey) {
                localized
            } else {
                localizationManager.format("error_unknown").toString()
            }
        }
        return message
    }

    companion object {
        @JvmStatic
        fun buildErrorKey(errorType: String?, errorCode: String?, errorItem: ErrorItem?): String {
            val sb = StringBuilder("user_api_error")
            if (errorType != null && !errorType.isBlank()) {
                sb.append('_')
                sb.append(errorType)
            }
            if (errorCode != null && !errorCode.isBlank()) {
                sb.append('_')
                sb.append(errorCode)
            }
            if (errorItem != null) {
                sb.append('_')
                sb.append(errorItem.fieldName)
            }
            return sb.toString()
        }
    }
}
