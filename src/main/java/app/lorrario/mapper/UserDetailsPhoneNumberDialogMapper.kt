package app.lorrario.mapper

import app.changedetails.LorraRioDataWrapper
import app.changedetails.UserDetailsUiState
import app.phone.PhoneMessageHelper
import base.list.BaseUiMapper
import localization3.TextFormatter

/** The texts of the change-mobile-phone screen (UiStateCallable case 10 builds its state). */
class UserDetailsPhoneNumberDialogMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    /** The phone input's prefix (the picked one, else the config's) and number (the typed one, else the user's). */
    internal fun map(input: LorraRioDataWrapper): UserDetailsUiState {
        val picked = input.item.getOrNull()
        val prefix = picked?.phonePrefix ?: input.userFeatureAccountConfig.phoneNumberPrefix
        val userNumber = PhoneMessageHelper.stripPhonePrefix(input.user, input.userFeatureAccountConfig.phoneNumberPrefix)
        return UserDetailsUiState(picked?.flagUiState, prefix, input.lastInput.getOrNull()?.toString() ?: userNumber, userNumber)
    }
}
