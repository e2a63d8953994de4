package app.casino.appbar

import app.casino.feature.CasinoViewModel
import app.casino.mapper.CasinoAppBarMapperInputModel
import app.casino.uistate.CasinoAppBarUiState
import casino.CasinoUser
import casino.GameDetailsParams
import header.accountHeader

/**
 * The casino app bar from the config, the user and the new messages count: the theme's app bar logo and the user's
 * account header (none for a guest), built by the view model's app bar mapper.
 */
internal class AppBarStateTransform(
    private val viewModel: CasinoViewModel,
) : suspend (GameDetailsParams, CasinoUser, Int) -> CasinoAppBarUiState {

    override suspend fun invoke(config: GameDetailsParams, user: CasinoUser, messagesCount: Int): CasinoAppBarUiState {
        val appBarMapper = viewModel.appBarMapper
        val input = CasinoAppBarMapperInputModel(user, config.currency, config.moneyFormat, messagesCount)
        val header = accountHeader(input.user, appBarMapper.userToolbarMapper, input.currency, input.moneyNumberFormat, input.numberOfNewMessages)
        return CasinoAppBarUiState(appBarMapper.resProvider.getResourceIdForAttr(2130969791), header)
    }
}
