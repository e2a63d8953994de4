package app.bonus6

import app.bonus.card.BonusCardResourceMapper
import app.bonus.text.BonusTextUtils
import bonus.ui.BonusFooterContentUiState
import bonus.ui.BonusFooterMapperInputModel
import com.norrivia.user.data.bonus.v3.domain.model.ActiveBonusButtonType
import com.norrivia.user.navigation.BonusAppScreenType

/**
 * An active bonus card's footer, as ActiveBonusesMapper maps it: when the bonus expires (empty
 * without an expiry date), the on-hold note of a pending bonus, and its button, which opens the
 * sports tab (bet now) or the games tab (play now).
 */
fun BonusCardResourceMapper.map(input: BonusFooterMapperInputModel): BonusFooterContentUiState {
    val bonus = input.bonus
    return BonusFooterContentUiState(
        expiresIn = bonus.expirationDate?.let { BonusTextUtils.formatExpiry(localizationManager, it, resProvider) } ?: "",
        onHold = if (bonus.isPending) formatSpannable("bonus.tag.on_hold") else null,
        details = formatSpannable("bonus_comms.common.details"),
        buttonText = when (bonus.buttonType) {
            ActiveBonusButtonType.BET_NOW -> formatSpannable("bonus.active_promotions.button_title_bet_now")
            ActiveBonusButtonType.PLAY_NOW -> formatSpannable("bonus.active_promotions.button_title_play_now")
        },
        screenType = when (bonus.buttonType) {
            ActiveBonusButtonType.BET_NOW -> BonusAppScreenType.SPORTS_TAB
            ActiveBonusButtonType.PLAY_NOW -> BonusAppScreenType.GAMES_TAB
        },
    )
}
