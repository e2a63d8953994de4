package app.bonus.card

import app.bonus.text.BonusTextUtils
import base.list.BaseUiMapper
import bonus.ui.BonusFooterContentUiState
import bonus.ui.BonusFooterMapperInputModel
import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.navigation.BonusAppScreenType
import localization3.TextFormatter
import app.theme3.ThemeResolver

/**
 * Carries a theme resolver alongside the shared text formatter for resource lookups.
 */
class BonusCardResourceMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    /**
     * The active bonus card's footer: when the bonus expires, the on-hold tag of a pending bonus,
     * the details label and the button that opens where the bonus is played (sports or games).
     */
    fun map(input: BonusFooterMapperInputModel): BonusFooterContentUiState {
        val bonus = input.bonus
        val expiration = bonus.expirationDate
        return BonusFooterContentUiState(
            expiresIn = if (expiration != null) {
                BonusTextUtils.formatExpiry(localizationManager, expiration, resProvider)
            } else {
                formatString("bonus_comms.common.does_not_expire")
            },
            onHold = if (bonus.isPending) formatString("bonus.tag.on_hold") else null,
            details = formatString("bonus_comms.common.details"),
            buttonText = when (bonus.buttonType) {
                ActiveBonusButtonType.BET_NOW -> formatString("bonus.active_promotions.button_title_bet_now")
                ActiveBonusButtonType.PLAY_NOW -> formatString("bonus.active_promotions.button_title_play_now")
            },
            screenType = when (bonus.buttonType) {
                ActiveBonusButtonType.BET_NOW -> BonusAppScreenType.SPORTS_TAB
                ActiveBonusButtonType.PLAY_NOW -> BonusAppScreenType.GAMES_TAB
            },
        )
    }
}
