package app.poland.kyc

import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import kotlin.jvm.internal.Ref

// The errors are read through the shared reference when the update runs, not when it is created
class ApiErrorStateUpdater(private val errors: Ref.ObjectRef<Map<String, String>>, private val mode: Int) : ((Any) -> Any) {
    /**
     * Mode 0 expects the Poland KYC input state, any other mode a registration error state; a
     * state of the wrong type throws ClassCastException.
     */
    override fun invoke(it: Any): Any {
        return when (mode) {
            0 -> {
                // Merge current errors with new ones
                val currentState = it as TelvaRoFormInputState
                val updatedErrors = HashMap(currentState.inputTextApiErrors)
                // New errors replace existing ones with the same key. Only the copy changes, never
                // the current state's map.
                updatedErrors.putAll(errors.element)

                TelvaRoFormInputState(
                    inputTextValues = currentState.inputTextValues,
                    inputTextApiErrors = updatedErrors
                )
            }
            else -> {
                val currentState = it as RegistrationApiErrorInputState
                // Merge current errors with new ones
                val updatedErrors = HashMap<Any, CharSequence>(currentState.apiErrors)
                updatedErrors.putAll(errors.element)

                @Suppress("UNCHECKED_CAST")
                RegistrationApiErrorInputState(apiErrors = updatedErrors as Map<RegistrationInputType, CharSequence>)
            }
        }
    }
}
