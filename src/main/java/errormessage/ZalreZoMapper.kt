package errormessage

/**
 * Turns an API failure into the text shown to the user: apiErrorType and exceptionString narrow
 * the lookup, and null means there is no message.
 */
interface ZalreZoMapper {
    fun getErrorMessage(apiErrorType: String?, exceptionString: String?, exception: Throwable): String?
}
