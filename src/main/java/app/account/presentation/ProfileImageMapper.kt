package app.account.presentation

import app.user.nav.model.AccountActionState
import app.user.nav.model.AccountUiState
import base.list.BaseUiMapper
import gc.ProfileImageInput
import guestui.GuestUiState
import localization3.TextFormatter

/**
 * Always passes mapper type 1 to the base mapper.
 */
class ProfileImageMapper(
    localizationManager: TextFormatter,

    val userProfileImageMapper: app.profile2.ProfileImageMapper
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The account tab's header from the user, the account config and the unread messages: the
     * avatar and name of a logged-in user, the locale item as the config has the language chooser,
     * and the guest panel only for a guest. The header carries no content tiles of its own.
     */
    fun toHeaderUiState(state: AccountActionState): AccountUiState {
        val user = state.user
        val isGuest = user.isGuest
        return AccountUiState(
            profileImage = if (isGuest) null else userProfileImageMapper.mapToProfileImage(
                ProfileImageInput(
                    id = user.accountId.orEmpty(),
                    name = user.username.orEmpty(),
                    url = null,
                    size = 2130969427
                )
            ),
            name = if (isGuest) null else user.username,
            isLanguageVisible = state.config.hasLanguageChooser,
            items = emptyList(),
            guest = if (!isGuest) null else GuestUiState(
                formatSpannable("account.guest.hello_stranger"),
                formatSpannable("account.guest.stranger_description"),
                formatSpannable("account.guest.login"),
                formatSpannable("account.guest.register"),
            ),
        )
    }
}
