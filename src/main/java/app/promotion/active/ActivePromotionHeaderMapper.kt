/*
 * Maps an active promotion input to its card header state, looking up the bonus icon from the
 * promotion's bonus type through PromotionBonusIconMapper.
 */
package app.promotion.active

import app.promotion.bonus.PromotionBonusIconMapper
import base.list.BaseUiMapper
import localization3.TextFormatter
import promotion.restriction.ActivePromotionHeaderMapperInputModel
import promotion.restriction.ActivePromotionHeaderUiState
import promotionmodels.BonusTypeParams

class ActivePromotionHeaderMapper(
    localizationManager: TextFormatter,
    private val promotionBonusIconMapper: PromotionBonusIconMapper
) : BaseUiMapper(localizationManager) {

    /** The card's header: the bonus type's icon, the bonus's name and the promotion's name. */
    fun map(input: ActivePromotionHeaderMapperInputModel): ActivePromotionHeaderUiState {
        val promotion = input.promotion
        // A promotion without a bonus gets an empty bonus name instead of null, so the header
        // always holds a string there.
        return ActivePromotionHeaderUiState(
            bonusIcon = promotionBonusIconMapper.getBonusIcon(BonusTypeParams(promotion.bonusType)).icon,
            bonusFriendlyName = promotion.bonus?.name.orEmpty(),
            promotionFriendlyName = promotion.promotionFriendlyName,
        )
    }
}
