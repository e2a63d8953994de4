package registration.kyc2

import localization3.TextFormatter

/**
 * Runs the Serbia KYC form's handling of a failed submit (StateConsumerLambda 0): [handle] runs it with the
 * form's texts at hand, and a failure of the handling itself goes to the reporter instead of the Rx error path.
 */
object SubmitErrorHandler {
    fun handle(strings: TextFormatter, reporter: (Throwable) -> Unit, handling: () -> Unit) {
        try {
            handling()
        } catch (e: Exception) {
            reporter(e)
        }
    }
}
