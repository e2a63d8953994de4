package com.norrivia.user.feature.registration.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import com.norrivia.common.view.flag.RemoteFlagUiState
import com.norrivia.common.view.input.NorriviaPasswordInputViewState
import org.joda.time.DateTime

/**
 * The state of a registration flow: the step shown, loading flags, the picked values (nationality,
 * residence, city, date of birth, phone prefix, document type, places), the e-mail sent for
 * verification and the resend button, and the onboarding flags. The first 31 fields are the
 * positional ones the presenters build and copy ([copyWithDefaults]); the rest are set by name.
 */
@Parcelize
data class RegistrationState(
    val stepType: RegistrationStepType,
    val isLoading: Boolean,
    val nationalityId: String?,
    val countryOfResidenceId: String?,
    val cityId: String?,
    val regionId: String?,
    val dateOfBirth: DateTime?,
    val emailSentTimestamp: Long?,
    val isCleared: Boolean,
    val email: String?,
    val phonePrefix: String?,
    val phoneFlagUiState: RemoteFlagUiState?,
    val bonuses: String?,
    val isFinished: Boolean,
    val isSentToEadMode: Boolean,
    val shouldShowUserProfileTypeScreen: Boolean,
    val shouldShowOnboarding: Boolean,
    val isIdentityProviderLoading: Boolean,
    val selectedDate: DateTime?,
    val city: String?,
    val region: String?,
    val documentType: String?,
    val documentTypeId: String?,
    val isDocumentTypePrefilled: Boolean,
    val firstPlace: String?,
    val isManualEntryCollapsed: Boolean,
    val isEmailRequestLoading: Boolean,
    val identityProviderResult: @RawValue Any?,
    val phone: String,
    val emailButtonState: ResendEmailButtonState,
    val minimumAge: Int,
    val firstPlaceId: String? = null,
    val secondPlace: String? = null,
    val secondPlaceId: String? = null,
    val nationalityCode: String? = null,
    val nationalityName: String? = null,
    val countryOfResidenceCode: String? = null,
    val countryOfResidenceName: String? = null,
    val isEmailVerified: Boolean = false,
    val isTermsAccepted: Boolean = false,
    val isPrivacyAccepted: Boolean = false,
    val isPepAccepted: Boolean = false,
    val isMarketingPreferencesAccepted: Boolean = false,
    // The social onboarding screen's arguments, passed through to that screen unchanged.
    val socialOnboardingArgsData: @RawValue Any? = null,
    // Whether bonus codes may be offered at registration, read once from the launch config.
    val canDisplayAnyByCode: Boolean? = null,
    // A registration whose names come from the regulator's record (one common name) instead of typed ones.
    val isDynamicRegistration: Boolean = false,
    val commonName: String? = null,
    // The two "next" buttons of the detailed registration flow (registration.step.RegistrationViewModel).
    val buttonNext1: RegistrationStepButtonState = RegistrationStepButtonState(),
    val buttonNext2: RegistrationStepButtonState = RegistrationStepButtonState(),
    // The country code the regulator check returned, recorded on moving to the second step.
    val countryCode: String? = null,
    // The names typed as on the government document, overwritten by a KYC scan (FreeToPlayLambda kind 8).
    val governmentFirstNameInput: String? = null,
    val governmentLastNameInput: String? = null,
    // The password and confirmation inputs' strength states, as a KYC scan result carries them.
    val passwordState: @RawValue NorriviaPasswordInputViewState? = null,
    val confirmPasswordState: @RawValue NorriviaPasswordInputViewState? = null,
) : Parcelable {
    companion object {
        /**
         * Copy with a field mask: a set bit i keeps field i + 1 of [state], a clear bit takes the
         * argument given for it.
         */
        @JvmStatic
        fun copyWithDefaults(
            state: RegistrationState,
            stepType: RegistrationStepType?,
            isLoading: Boolean,
            nationalityId: String?,
            countryOfResidenceId: String?,
            cityId: String?,
            regionId: String?,
            dateOfBirth: DateTime?,
            emailSentTimestamp: Long?,
            isCleared: Boolean,
            email: String?,
            phonePrefix: String?,
            phoneFlagUiState: RemoteFlagUiState?,
            bonuses: String?,
            isFinished: Boolean,
            isSentToEadMode: Boolean,
            shouldShowUserProfileTypeScreen: Boolean,
            shouldShowOnboarding: Boolean,
            isIdentityProviderLoading: Boolean,
            selectedDate: DateTime?,
            city: String?,
            region: String?,
            documentType: String?,
            documentTypeId: String?,
            isDocumentTypePrefilled: Boolean,
            firstPlace: String?,
            isManualEntryCollapsed: Boolean,
            isEmailRequestLoading: Boolean,
            identityProviderResult: Any?,
            phone: String?,
            emailButtonState: ResendEmailButtonState?,
            minimumAge: Int,
            mask: Int,
        ): RegistrationState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                stepType = if (keep(0)) state.stepType else stepType!!,
                isLoading = if (keep(1)) state.isLoading else isLoading,
                nationalityId = if (keep(2)) state.nationalityId else nationalityId,
                countryOfResidenceId = if (keep(3)) state.countryOfResidenceId else countryOfResidenceId,
                cityId = if (keep(4)) state.cityId else cityId,
                regionId = if (keep(5)) state.regionId else regionId,
                dateOfBirth = if (keep(6)) state.dateOfBirth else dateOfBirth,
                emailSentTimestamp = if (keep(7)) state.emailSentTimestamp else emailSentTimestamp,
                isCleared = if (keep(8)) state.isCleared else isCleared,
                email = if (keep(9)) state.email else email,
                phonePrefix = if (keep(10)) state.phonePrefix else phonePrefix,
                phoneFlagUiState = if (keep(11)) state.phoneFlagUiState else phoneFlagUiState,
                bonuses = if (keep(12)) state.bonuses else bonuses,
                isFinished = if (keep(13)) state.isFinished else isFinished,
                isSentToEadMode = if (keep(14)) state.isSentToEadMode else isSentToEadMode,
                shouldShowUserProfileTypeScreen =
                    if (keep(15)) state.shouldShowUserProfileTypeScreen else shouldShowUserProfileTypeScreen,
                shouldShowOnboarding = if (keep(16)) state.shouldShowOnboarding else shouldShowOnboarding,
                isIdentityProviderLoading =
                    if (keep(17)) state.isIdentityProviderLoading else isIdentityProviderLoading,
                selectedDate = if (keep(18)) state.selectedDate else selectedDate,
                city = if (keep(19)) state.city else city,
                region = if (keep(20)) state.region else region,
                documentType = if (keep(21)) state.documentType else documentType,
                documentTypeId = if (keep(22)) state.documentTypeId else documentTypeId,
                isDocumentTypePrefilled = if (keep(23)) state.isDocumentTypePrefilled else isDocumentTypePrefilled,
                firstPlace = if (keep(24)) state.firstPlace else firstPlace,
                isManualEntryCollapsed = if (keep(25)) state.isManualEntryCollapsed else isManualEntryCollapsed,
                isEmailRequestLoading = if (keep(26)) state.isEmailRequestLoading else isEmailRequestLoading,
                identityProviderResult = if (keep(27)) state.identityProviderResult else identityProviderResult,
                phone = if (keep(28)) state.phone else phone!!,
                emailButtonState = if (keep(29)) state.emailButtonState else emailButtonState!!,
                minimumAge = if (keep(30)) state.minimumAge else minimumAge,
            )
        }
    }
}
