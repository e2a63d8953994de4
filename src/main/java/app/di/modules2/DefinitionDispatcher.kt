package app.di.modules2

import android.os.SystemClock
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.ResendEmailButtonState

/**
 * The registration form's resend-e-mail state steps, by kind: 7 a resend request failed (the button
 * can be tapped again), 8 the e-mail was sent (its time, on the elapsed-realtime clock the resend timer
 * counts on, is kept and the button waits for the cooldown), 9 the cooldown is over.
 */
class DefinitionDispatcher(@JvmField val kind: Int) : (RegistrationState) -> RegistrationState {

    override fun invoke(state: RegistrationState): RegistrationState = when (kind) {
        7 -> state.copy(isEmailRequestLoading = false, emailButtonState = ResendEmailButtonState.ENABLED)
        8 -> state.copy(
            isEmailRequestLoading = false,
            emailButtonState = ResendEmailButtonState.DISABLED,
            emailSentTimestamp = SystemClock.elapsedRealtime(),
        )
        else -> state.copy(emailButtonState = ResendEmailButtonState.ENABLED)
    }
}
