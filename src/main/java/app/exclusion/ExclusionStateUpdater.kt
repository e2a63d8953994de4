/*
 * Lets one picked date update any of three form states.
 */
package app.exclusion

import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import org.joda.time.DateTime

// Puts the picked date into the state selected by mode
class ExclusionStateUpdater(
    private val time: DateTime,
    private val mode: Int,
) : Function1<Any, Any> {
    /**
     * Mode 0 expects ExclusionState, 1 SerbiaKycFormState and any other value RegistrationState; a
     * state of another type throws ClassCastException, and copy leaves the other fields as they
     * were.
     */
    override fun invoke(state: Any): Any {
        return when (mode) {
            0 -> (state as ExclusionState).copy(selectedDateTime = time)
            1 -> (state as SerbiaKycFormState).copy(dateOfBirth = time)
            else -> (state as RegistrationState).copy(selectedDate = time)
        }
    }
}
