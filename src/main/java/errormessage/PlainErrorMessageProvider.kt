/*
 * Returns the exception's own message unchanged, without any localization.
 */
package errormessage

class PlainErrorMessageProvider : ZalreZoMapper {
    override fun getErrorMessage(apiErrorType: String?, exceptionString: String?, exception: Throwable): String? {
        return exception.message
    }
}
