/*
 * Either pushes a date into registration state or builds the success state, with mode choosing
 * which.
 */
package app.registration.ui

import android.os.SystemClock
import app.exclusion.ExclusionStateUpdater
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import org.joda.time.DateTime
import registration3.BaseRegistrationPresenter

class RegistrationUpdater(val viewModel: BaseRegistrationPresenter, val mode: Int) : Function1<Any?, Any?> {
    /**
     * Mode 0 updates the relay as a side effect and returns Unit. Any other mode returns a new
     * state and leaves the relay untouched.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            viewModel.stateRelay.updateState { ExclusionStateUpdater(value as DateTime, 2)(it) as RegistrationState }
            Unit
        }

        else -> {
            val registrationState = value as RegistrationState
            // elapsedRealtime counts from boot, so this timestamp compares only with other
            // elapsedRealtime values.
            val successTimestamp = SystemClock.elapsedRealtime()
            // A missing email input gives null here, and it is stored as an empty string below.
            val email = (viewModel.inputStateRelay.currentState() as RegistrationInputState).inputs[RegistrationInputType.EMAIL]?.toString()
            registrationState.copy(
                stepType = RegistrationStepType.SUCCESS,
                emailSentTimestamp = successTimestamp,
                email = email ?: "",
            )
        }
    }
}
