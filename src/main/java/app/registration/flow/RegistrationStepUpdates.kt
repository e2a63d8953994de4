package app.registration.flow

import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType

// The Brazil registration's state steps (RegistrationViewModel): STEP1 checks the CPF and birth date with the
// regulator, STEP2 is the details form (BasicRegistrationStepMapper draws both).

/** The regulator check is running. */
val loadingStep1Fields: (RegistrationState) -> RegistrationState = { it.copy(isLoading = true) }

/** The check let the user on: the details form follows. */
val resetProvideInformationFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.STEP2, isLoading = false) }

/** The details form is shown. */
val loadingStep2Fields: (RegistrationState) -> RegistrationState = { it.copy(stepType = RegistrationStepType.STEP2) }

/** The registration is being sent. */
val loadingStep3Fields: (RegistrationState) -> RegistrationState = { it.copy(isLoading = true) }

/** The regulator's data did not match: back to the CPF and birth date to confirm them. */
val resetConfirmDetailsFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.STEP1, isLoading = false) }

/** The account already exists: the details form again, with the server's field errors. */
val resetUserInputFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.STEP2, isLoading = false) }
