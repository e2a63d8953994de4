package app.registration.ui

import app.di.modules2.DefinitionDispatcher
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import reactive.Consumer
import reactive.StateCombiner
import registration2.RegistrationContext

/**
 * Mode only changes accept; combine ignores it.
 */
class RegistrationEventHandler(val viewModel: RegistrationPresenter, val mode: Int) : StateCombiner,
    Consumer {

    /**
     * The dynamic and invite links are read each time the four states combine. A link change on
     * its own therefore produces no new context.
     */
    override fun combine(value1: Any?, value2: Any?, value3: Any?, value4: Any?): Any =
        RegistrationContext(
            value1 as RegistrationState,
            value2 as RegistrationInputState,
            value3 as RegistrationApiErrorInputState,
            value4 as UserFeatureAccountConfig,
            viewModel.dynamicLinkManager.lastDynamicLink,
            viewModel.dynamicLinkManager.lastInviteLink,
        )

    override fun accept(value: Any?) {
        when (mode) {
            // Nothing to do for a UI state emission
            1 -> Unit
            2 -> viewModel.stateRelay.updateState(DefinitionDispatcher(7))
            else -> {
                // Every mode other than 1 or 2 lands here, including 0. The state is updated
                // before the resend timer is scheduled.
                viewModel.stateRelay.updateState(DefinitionDispatcher(8))
                viewModel.scheduleResendTimer()
            }
        }
    }
}
