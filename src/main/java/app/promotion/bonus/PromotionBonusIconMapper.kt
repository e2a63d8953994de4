/*
 * Maps a promotion's bonus type to a single drawable icon id wrapped in BonusTypeResult, which
 * PromotionCardsMapper uses for bet-eligibility cards.
 */
package app.promotion.bonus

import base.list.BaseUiMapper
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import localization3.TextFormatter
import promotionmodels.BonusTypeParams
import promotionmodels.BonusTypeResult

class PromotionBonusIconMapper(
    localizationManager: TextFormatter,
    variant: Int
) : BaseUiMapper(localizationManager, variant) {

    fun getBonusIcon(params: BonusTypeParams) = BonusTypeResult(
        icon = when (params.type) {
            BonusType.FREE_BET -> 2131231441
            BonusType.SPORT_WAGERING -> 2131232236
            BonusType.CASINO -> 2131231604
            BonusType.FREE_SPINS -> 2131231647
            BonusType.HONEY_TOKEN -> 2131231444
        }
    )
}
