package app.registration.flow

import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType

// The Brazil registration's state steps (RegistrationViewModel): FIRST checks the CPF and birth date with the
// regulator, SECOND takes the personal details, THIRD the account (BasicRegistrationStepMapper draws them; back moves
// one step, as RegistrationFragment.onPrepareContent does).

/** The regulator check is running. */
val loadingStep1Fields: (RegistrationState) -> RegistrationState = { it.copy(isLoading = true) }

/** The check let the user on: the details form follows. */
val resetProvideInformationFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.SECOND, isLoading = false) }

/** The details are in: the account form follows. */
val loadingStep2Fields: (RegistrationState) -> RegistrationState = { it.copy(stepType = RegistrationStepType.THIRD) }

/** The registration is being sent. */
val loadingStep3Fields: (RegistrationState) -> RegistrationState = { it.copy(isLoading = true) }

/** The regulator's data did not match: back to the CPF and birth date to confirm them. */
val resetConfirmDetailsFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.FIRST, isLoading = false) }

/** The account already exists: the account form again, with the server's field errors. */
val resetUserInputFields: (RegistrationState) -> RegistrationState =
    { it.copy(stepType = RegistrationStepType.THIRD, isLoading = false) }
