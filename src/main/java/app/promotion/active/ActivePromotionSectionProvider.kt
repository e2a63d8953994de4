/*
 * Maps one section of an active promotion card lazily. The object is a function: when invoked, it
 * uses its integer key to pick a mapper from ActivePromotionMappers and feeds it an input model
 * built from ActivePromotionMapperInputModel. Nothing is mapped until invoke runs, and each call
 * builds the input and maps again. The result is typed Any? because each key gives a different
 * state type, so a caller must know which key it passed before it casts the result.
 */
package app.promotion.active

import promotion.input.PromotionRestrictionsMapperInputModel
import app.promotion.bonus.params.BonusItemInput
import promotion.restriction.ActivePromotionMapperInputModel
import promotion.restriction.ActivePromotionMultiConditionProgressMapperInputModel
import promotion.restriction.ActivePromotionProgressMapperInputModel
import promotion.restriction.ActivePromotionSingleLineRestrictionsMapperInputModel

// key selects which section of the active promotion is mapped
class ActivePromotionSectionProvider(
    private val mappers: ActivePromotionMappers,
    private val input: ActivePromotionMapperInputModel,
    private val key: Int
) : () -> Any? {

    /**
     * Keys 0 to 3 have their own branches; any other key, whether negative or above 3, falls
     * through to the reward mapping.
     */
    override fun invoke() = when (key) {
        // progress
        0 -> {
            with(input) {
                with(mappers) {
                    // tableId and state are not qualified here, so they resolve through the
                    // with(input) and with(mappers) receivers, while config and promotion are read
                    // from input explicitly.
                    val config = input.config
                    val promotion = input.promotion
                    val progressInput = ActivePromotionProgressMapperInputModel(
                        tableId = tableId,
                        promotion = promotion,
                        state = state,
                        config = config
                    )
                    activePromotionProgressMapper.mapProgressUiState(progressInput)
                }
            }
        }

        // multi-condition progress
        1 -> {
            with(input) {
                with(mappers) {
                    val config = input.config
                    val promotion = input.promotion
                    val multiConditionProgressInput = ActivePromotionMultiConditionProgressMapperInputModel(
                        tableId = tableId,
                        promotion = promotion,
                        state = state,
                        config = config
                    )
                    activePromotionMultiConditionProgressMapper.mapMultiConditionProgressUiState(multiConditionProgressInput)
                }
            }
        }

        // single-line restrictions
        2 -> {
            val promotion = input.promotion
            val config = input.config
            val singleLineRestrictionsInput = ActivePromotionSingleLineRestrictionsMapperInputModel(
                promotion = promotion,
                config = config,
                tableId = input.tableId
            )
            mappers.activePromotionSingleLineRestrictionsMapper.mapSingleLineRestrictionsUiState(singleLineRestrictionsInput)
        }

        // promotion restrictions
        3 -> {
            val promotion = input.promotion
            val userId = input.userId
            // This section is the only one that uses the user id, and the only one built without
            // config.
            val restrictionsInput = PromotionRestrictionsMapperInputModel(promotion, userId)
            mappers.promotionRestrictionsMapper.mapToCards(restrictionsInput)
        }

        // reward
        else -> {
            val promotion = input.promotion
            val config = input.config
            val rewardInput = BonusItemInput(promotion, config)
            mappers.promotionRewardMapper.createBonusItem(rewardInput)
        }
    }
}
