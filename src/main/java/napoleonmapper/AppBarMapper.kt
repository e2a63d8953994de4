package napoleonmapper

import app.profile2.ProfileUiMapper
import base.list.BaseUiMapper
import casino.CasinoUser
import casino.GameDetailsParams
import gc.ProfileImageSource
import localization3.TextFormatter
import napoleon.appbar.NapoleonAppBarUiState

/**
 * Maps the signed-in user and the count of new messages to the account-not-activated dialog's app
 * bar; the user has no trophy score or picture url here, so the toolbar shows the initials only.
 */
class AppBarMapper(
    textFormatter: TextFormatter,
    private val profileUiMapper: ProfileUiMapper,
) : BaseUiMapper(textFormatter) {

    fun map(user: CasinoUser, config: GameDetailsParams, newMessagesCount: Int): NapoleonAppBarUiState =
        NapoleonAppBarUiState(
            profileUiMapper.toProfileUi(ProfileImageSource(user.id, user.username, null, null, newMessagesCount))
        )
}
