package dice

import app.dice.DiceAppBarUiState
import app.profile2.ProfileUiMapper
import casino.CasinoUser
import casino.GameDetailsParams
import header.accountHeader
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * localizationManager goes to BaseUiMapper and is not kept as a
 * property.
 */
class DiceAppBarMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
    private val userToolbarMapper: ProfileUiMapper,
) : BaseUiMapper(localizationManager) {

    /** The theme resolver under the name the app bar builders read it by. */
    val resourceProvider: ThemeResolver
        get() = resProvider

    /**
     * The dice app bar: the theme's app bar logo and the account header of the user (none for a guest).
     */
    fun map(config: GameDetailsParams, user: CasinoUser?, messagesCount: Int): DiceAppBarUiState {
        val input = DiceAppBarMapperInputModel(user, config.currency, config.moneyFormat, messagesCount)
        val header = accountHeader(input.user, userToolbarMapper, input.currency, input.moneyNumberFormat, input.numberOfNewMessages)
        return DiceAppBarUiState(resourceProvider.getResourceIdForAttr(2130969791), header)
    }
}
