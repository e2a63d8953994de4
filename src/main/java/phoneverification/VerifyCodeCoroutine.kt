/*
 * Logs a verify attempt, resets errorState, then builds an Rx chain that sends code through
 * ConsentActionSupplier with session handling and converts the chain to a flow.
 * VerifyPhoneCollector with index 1 collects each result and sets the snackbar, the error state
 * and, on success, a back navigation. The catch step sees only upstream errors, so an exception
 * thrown inside the collector leaves verifyCode.
 */
package phoneverification

import app.consent.ConsentActionSupplier
import app.consent.FailureEmitter
import app.consent.LoginStepAction
import app.consent.SessionStepFunction
import app.consent.UserRepository
import app.consent.UserSessionHandler
import app.rx.completable.CompletableCreate
import app.sse.MappingFlow
import common.result.BingoProvider
import common.result.LaunchEmpty
import sessionrx.withCompletableSessionHandling
import io.reactivex.rxjava3.internal.operators.single.g_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import io.reactivex.rxjava3.internal.operators.single.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx3.asFlow

/**
 * The suppression covers the cast of the mapped flow to Flow<Result<Any?>>, whose element type
 * cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
suspend fun verifyCodeCoroutine(
    viewModel: PhoneVerificationViewModel,
    code: String
) {

    with(viewModel.analyticsEventLogger) {
        trackEvent(null, "VerifyPhone_Verify")
    }
    // Replacing errorState first removes a Failure left by an earlier attempt. The chain below
    // reads loginEvents.value with !!, so a repository holding no login value throws
    // NullPointerException while the chain is built, before collection starts.
    viewModel.errorState.value = BingoProvider<Nothing>(
        LaunchEmpty()
    )

    // Deferred verification request, falling back to the latest login value, observed as a flow
    (MappingFlow(
            upstream = g_2(
                i_2(
                    i_2(
                        q_2(
                            CompletableCreate(
                                1,
                                ConsentActionSupplier(
                                    viewModel.userPhoneManager as UserRepository,
                                    code,
                                    6
                                )
                            ).withCompletableSessionHandling(viewModel.userPhoneManager as UserRepository),
                            null,
                            (viewModel.userPhoneManager as UserRepository).loginEvents.value!!,
                            1
                        ),
                        SessionStepFunction.STEP_16,
                        1
                    ),
                    UserSessionHandler(
                        viewModel.userPhoneManager as UserRepository,
                        13
                    ),
                    0
                ),
                LoginStepAction(
                    viewModel.userPhoneManager as UserRepository,
                    13
                )::accept,
                2
            ).toObservable().asFlow(),
            variant = 29
        ) as Flow<Result<Any?>>).catch { FailureEmitter.emit(this, it) }
    .collect(VerifyPhoneCollector(
        viewModel = viewModel,
        index = 1
    ))
}
