/*
 * Drives the account reopen screen around two shared StateHolders: reopenState for step, loading
 * and error, and inputState for the typed email and password. handleAction changes reopenState
 * through numbered ModuleSetupLambda transitions, emits navigation events or starts a login.
 * onActive subscribes ReopenCallback instances that turn these holders and the account config into
 * view states. A finished login returns through ReopenCallback index 7.
 */
package syvodor

import syvodor.mapper.EmailInputMapper
import syvodor.mapper.ErrorMapper
import syvodor.mapper.PasswordInputMapper
import syvodor.mapper.StaticContentMapper
import syvodor.mapper.SubmitButtonMapper
import app.analytics.user.UserEventLogger
import app.user.session.UserCredentials
import com.norrivia.user.feature.syvodor.model.SyvoDorInputState
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import com.norrivia.user.feature.syvodor.model.SyvoDorStepType
import com.norrivia.user.navigation.UserDialogScreenType
import app.featureflags3.UserFeatureAccountConfig
import accountconfig.UserFeatureAccountConfigProvider
import flowactions.ViewModelFlowAction
import napoleon.licenses.ComposedFlow as CombinedStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.d_2
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.navigation4.ScreenLifecycle
import app.navigation4.TransitionEvent
import app.content.mapping.A_2
import app.content.mapping.w_2
import app.koin.ModuleSetupLambda
import state.StateHolder
import app.consent.UserManager
import app.consent.UserRepository
import app.effect.BaseInteractorViewModel

class SyvoDorViewModel(
    val staticContentMapper: StaticContentMapper,
    val emailInputMapper: EmailInputMapper,
    val passwordInputMapper: PasswordInputMapper,
    val submitButtonMapper: SubmitButtonMapper,
    val userManager: UserManager,
    val errorMapper: ErrorMapper,
    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    val analyticsEventLogger: UserEventLogger,
) : BaseInteractorViewModel<ActionData>(), ScreenLifecycle {

    var accountConfig: UserFeatureAccountConfig? = null

    /**
     * Starts in CLOSED, idle and error-free, so the closed-account step shows first with its
     * submit button enabled.
     */
    val reopenState: StateHolder<SyvoDorState> = StateHolder(
        SyvoDorState(
            stepType = SyvoDorStepType.CLOSED,
            isLoading = false,
            errorMessage = null,
        )
    )

    val inputState: StateHolder<SyvoDorInputState> = StateHolder(
        SyvoDorInputState(
            email = "",
            password = "",
        )
    )

    override fun handleAction(actionData: ActionData) {
        (actionData as SyvoDorAction)
        super.handleAction(actionData)
        when (actionData) {
            SyvoDorOption.secondaryOption -> {
                val currentState = reopenState.value
                // Ignored while loading or in CLOSED, so ModuleSetupLambda(14) runs only in an
                // idle REOPENING step.
                if (currentState.isLoading || (currentState.stepType == SyvoDorStepType.CLOSED)) {
                    return
                }
                reopenState.update { ModuleSetupLambda(14).invoke(it) as SyvoDorState }
            }
            SyvoDorOption.tertiaryOption -> emitEvent(NavigationEffect(UserDialogScreenType.CONTACT_DIALOG))
            SyvoDorOption.fallbackOption -> {
                val currentState = reopenState.value
                val inputData = inputState.value
                when (currentState.stepType) {
                    SyvoDorStepType.CLOSED -> reopenState.update { ModuleSetupLambda(15).invoke(it) as SyvoDorState }
                    SyvoDorStepType.REOPENING -> {
                        // Credentials come from the inputState snapshot read before the loading
                        // transition. The username is trimmed while the password is sent
                        // unchanged.
                        val email = inputData.email
                        val password = inputData.password
                        reopenState.update { ModuleSetupLambda(16).invoke(it) as SyvoDorState }
                        // Cold flow: login starts only on collection, and await suspends until the
                        // Rx result arrives, so a failure surfaces as an exception in this flow.
                        val loginFlow = flow {
                            emit(
                                (userManager as UserRepository).login(
                                    credentials = UserCredentials(
                                        username = email.trim(),
                                        password = password,
                                    ),
                                ).await()
                            )
                        }
                        val startedFlow = w_2(loginFlow, SyvoDorFlowAction(this, null, 0))
                        collectFlow(A_2(startedFlow, ViewModelFlowAction(this, null, 4), 0), ReopenCallback(this, 7))
                    }
                }
            }
            SyvoDorOption.primaryOption -> {
                // Publishes true on the shared instance before emitting the REPLACE transition.
                SharedInstanceHolder.instance.onNext(true)
                emitEvent(TransitionEvent.REPLACE)
            }
        }
    }

    override fun onActive() {
        collectFlow(d_2.a(d_2.b(userFeatureAccountConfigProvider.config)), ReopenCallback(this, 1))
        collectFlow(reopenState, ReopenCallback(this, 2))
        // The three combined flows each join reopenState and inputState, differing only in the
        // combiner's second argument. They feed the email, password and submit-button branches,
        // indices 4, 6 and 5.
        val emailCombine = CombinedStateFlow(reopenState, inputState, SyvoDorInputCombiner(3, 0, null), 3)
        collectFlow(emailCombine, ReopenCallback(this, 4))
        val passwordCombine = CombinedStateFlow(reopenState, inputState, SyvoDorInputCombiner(3, 1, null), 3)
        collectFlow(passwordCombine, ReopenCallback(this, 6))
        val submitCombine = CombinedStateFlow(reopenState, inputState, SyvoDorInputCombiner(3, 2, null), 3)
        collectFlow(submitCombine, ReopenCallback(this, 5))
    }

}
