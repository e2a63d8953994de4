/*
 * Logs a resend attempt, runs the repository's resend request as a flow and hands each result to
 * VerifyPhoneCollector with index 0, which reports it through analytics and the snackbar. The call
 * suspends until that flow completes.
 */
package phoneverification

import app.consent.DeferEmitSuspendLambda
import app.consent.ErrorCatchingSuspendLambda
import app.consent.UserRepository
import app.sse.MappingFlow
import state.StateHolder

suspend fun resendCodeCoroutine(viewModel: PhoneVerificationViewModel) {

    with(viewModel.analyticsEventLogger) {
        trackEvent(null, "VerifyPhone_Resend")
    }

    os.A_2(
        MappingFlow(
            upstream = StateHolder(3, DeferEmitSuspendLambda(
                viewModel.userPhoneManager as UserRepository,
                null
            )),
            variant = 28
        ),
        ErrorCatchingSuspendLambda(3, null),
        0
    ).collect(VerifyPhoneCollector(
        viewModel = viewModel,
        index = 0
    ))
}
