/*
 * Acts both as a four-input combiner and as an event consumer for the registration presenter.
 * apply casts its inputs, in order, to state, input state, API error state and feature config. It
 * packs them, with the dynamic link manager's latest dynamic and invite links, into a
 * RegistrationContext. accept uses mode to choose between doing nothing, one state update, or a
 * state update followed by scheduling the resend timer.
 */
package app.registration.ui

import app.di.modules2.DefinitionDispatcher
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

/**
 * Mode only changes accept; apply ignores it.
 */
class RegistrationEventHandler(val viewModel: BaseRegistrationPresenter, val mode: Int) : Function4<Any, Any, Any, Any, Any>,
    Consumer<Any> {

    override fun apply(value1: Any, value2: Any, value3: Any, value4: Any): Any =
        RegistrationContext(
            value1 as RegistrationState,
            value2 as RegistrationInputState,
            value3 as RegistrationApiErrorInputState,
            value4 as UserFeatureAccountConfig,
            viewModel.dynamicLinkManager.lastDynamicLink,
            viewModel.dynamicLinkManager.lastInviteLink,
        )

    override fun accept(value: Any) {
        when (mode) {
            // Nothing to do for a UI state emission
            1 -> Unit
            2 -> viewModel.stateRelay.updateState(DefinitionDispatcher(7))
            else -> {
                // The state update is pushed before the resend timer is scheduled.
                viewModel.stateRelay.updateState(DefinitionDispatcher(8))
                viewModel.scheduleResendTimer()
            }
        }
    }
}
