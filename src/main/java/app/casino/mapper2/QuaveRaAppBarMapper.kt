package app.casino.mapper2

import casino.CasinoUser
import casino.GameDetailsParams
import header.accountHeader
import quavera.QuaveRaAppBarUiState
import base.list.BaseUiMapper
import localization3.TextFormatter
import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver

/**
 * Holds the theme and profile collaborators and passes the formatter and 1 to the base mapper.
 */
class QuaveRaAppBarMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The live casino app bar from the config, the user and the new messages count: the theme's app bar logo and
     * the account header of the user (none for a guest).
     */
    fun map(config: GameDetailsParams, user: CasinoUser?, messagesCount: Int): QuaveRaAppBarUiState {
        val input = QuaveRaAppBarMapperInputModel(user, config.currency, config.moneyFormat, messagesCount)
        val header = accountHeader(input.user, userToolbarMapper, input.currency, input.moneyNumberFormat, input.numberOfNewMessages)
        return QuaveRaAppBarUiState(resProvider.getResourceIdForAttr(2130969791), header)
    }
}
