package promotion.card

import app.promotion.bonus.params.BonusItemInput
import promotion.available.AvailablePromotionMapperInputModel
import promotion.available.AvailablePromotionSingleLineRestrictionsMapperInputModel
import promotion.input.PromotionRestrictionsMapperInputModel

/**
 * One optional section of an available promotion card, mapped only when the card shows it (as
 * ActivePromotionSectionProvider does for active cards): [kind] 0 the single-line restrictions,
 * 1 the restriction cards, anything else the reward.
 */
internal class AvailablePromotionSectionSupplier(
    private val mappers: AvailablePromotionMapper,
    private val input: AvailablePromotionMapperInputModel,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> mappers.availablePromotionSingleLineRestrictionsMapper.mapSingleLineRestrictionsUiState(
            AvailablePromotionSingleLineRestrictionsMapperInputModel(
                promotion = input.promotion,
                config = input.config,
                tableId = input.tableId,
            ),
        )

        // Guests have no user id; their terms card carries an empty one, as the header does.
        1 -> mappers.promotionRestrictionsMapper.mapToCards(
            PromotionRestrictionsMapperInputModel(input.promotion, input.userId.orEmpty()),
        )

        else -> mappers.promotionRewardMapper.createBonusItem(BonusItemInput(input.promotion, input.config))
    }
}
