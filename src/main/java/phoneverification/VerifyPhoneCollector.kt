/*
 * Turns each Result from the resend or verify flow into analytics events and screen state. Index 0
 * selects the resend handling and any other index selects the verify handling. Success logs a
 * success event and posts a success snackbar, and a verify success also queues NavigateBackEvent.
 * Failure logs the exception message under ErrorMessage and posts an error snackbar, and a verify
 * failure also stores the exception in errorState as a Failure.
 */
package phoneverification

import app.events.NavigateBackEvent
import app.events.ResendCodeError
import app.events.ResendCodeSuccessEvent
import app.events.VerifyPhoneNumberError
import app.events.VerifyPhoneNumberSuccessEvent
import common.result.BingoProvider
import common.result.Failure
import kotlinx.coroutines.flow.FlowCollector

class VerifyPhoneCollector(
    private val viewModel: PhoneVerificationViewModel,
    private val index: Int
): FlowCollector<Result<Any?>> {

    override suspend fun emit(result: Result<Any?>) {
        when (index) {
            0 -> {
                if (result.isSuccess) {
                    with(viewModel.analyticsEventLogger) {
                        trackEvent(null, "VerifyPhone_Resend_Successful")
                    }
                    PhoneVerificationViewModel.applyState(viewModel, ResendCodeSuccessEvent.INSTANCE)
                } else {
                    if (result.isFailure) {
                        val exceptionOrNull = result.exceptionOrNull()
                        if (exceptionOrNull != null) {
                            with(viewModel.analyticsEventLogger) {
                                // A null exception message goes into the pair unchanged.
                                trackEvent(
                                    createBundle(
                                        Pair(
                                            "ErrorMessage",
                                            exceptionOrNull.message
                                        )
                                    ),
                                    "VerifyPhone_Resend_Error"
                                )
                            }
                            // Resend errors carry the whole exception into the snackbar state,
                            // while verify errors keep only its message.
                            PhoneVerificationViewModel.applyState(viewModel, ResendCodeError(exceptionOrNull))
                        }
                    }
                }
            }
            else -> {
                if (result.isSuccess) {
                    with(viewModel.analyticsEventLogger) {
                        trackEvent(null, "VerifyPhone_Successful")
                    }
                    // The snackbar and the navigation are two separate uiState updates, so
                    // collectors may see the success message before the back event.
                    PhoneVerificationViewModel.applyState(viewModel, VerifyPhoneNumberSuccessEvent.INSTANCE)
                    viewModel.setCameraResult(NavigateBackEvent.INSTANCE)
                } else {
                    if (result.isFailure) {
                        val exceptionOrNull = result.exceptionOrNull()
                        if (exceptionOrNull != null) {
                            with(viewModel.analyticsEventLogger) {
                                trackEvent(
                                    createBundle(
                                        Pair(
                                            "ErrorMessage",
                                            exceptionOrNull.message
                                        )
                                    ),
                                    "VerifyPhone_Errors"
                                )
                            }
                            // For example, Result.failure(IOException("timeout")) at index 1 logs
                            // VerifyPhone_Errors with ErrorMessage timeout and shows
                            // VerifyPhoneNumberError("timeout"). It leaves errorState holding a
                            // Failure with that exception, replacing the LaunchEmpty set at the
                            // start of verifyCodeCoroutine.
                            PhoneVerificationViewModel.applyState(viewModel, VerifyPhoneNumberError(exceptionOrNull.message))
                            viewModel.errorState.value = BingoProvider<Nothing>(
                                Failure(error = exceptionOrNull)
                            )
                        }
                    }
                }
            }
        }
    }
}
