/*
 * Turns a promotion and its config into a RewardUiState for a reward card, made of an icon, a
 * localized title, an amount, an optional description and condition texts. createBonusItem uses
 * config.isBonusApiEnabled to pick one of two data sources. One is the structured promotion.bonus,
 * with condition labels from BonusRestrictionsMapper. The other is the flat bonusEligibilities
 * list, where the PROMO_BONUS_VALUE_STRING entry carries the amount and the other entries become
 * conditions. The companion holds stateless helpers.
 */
package app.promotion.bonus

import app.bonus.card.BonusRestrictionsMapper
import app.bonus.text.BonusTextUtils
import app.navigation.DeferredBuilder
import app.promotion.bonus.params.BonusItemInput
import promotionmodels.BonusTypeParams
import promotion.common.RewardUiState
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.Bonus
import bonus.ui.BonusRestrictionsMapperInputModel
import com.norrivia.user.data.bonus.v3.domain.model.ICoreBonusEligibilities
import extensions.invokeIf
import app.di.isPositive
import numbers.orZero
import localization3.TextFormatter
import promotion.model.ActivePromotion
import promotion.model.AvailablePromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

    class PromotionBonusItemMapper(
        localizationManager: TextFormatter,
        private val resProvider: ThemeResolver,
        private val promotionBonusIconMapper: PromotionBonusIconMapper,
        private val bonusRestrictionsMapper: BonusRestrictionsMapper,
    ) : BaseUiMapper(localizationManager) {
        /** An active promotion's reward, as ActivePromotionSectionProvider's last key maps it. */
        fun map(input: promotion.restriction.ActivePromotionMapperInputModel): RewardUiState =
            createBonusItem(BonusItemInput(input.promotion, input.config))

        fun createBonusItem(input: BonusItemInput): RewardUiState {
            val promotion = input.promotion
            val promotionBonusType = promotionBonusIconMapper.getBonusIcon(BonusTypeParams(promotion.bonusType))
            val title = formatSpannable("bonus.common.you_will_receive")
            val config = input.config
            // The amount follows the same flag as the conditions. If the chosen source is null or
            // has no matching entry, the amount is an empty string, not null.
            val bonusAmount = when {
                config.isBonusApiEnabled -> promotion.bonus?.getDisplayAmountFormatted()
                else -> promotion.bonusEligibilities?.firstOrNull { it.type == ICoreBonusEligibilities.PROMO_BONUS_VALUE_STRING.value }?.text
            }.orEmpty()
            val description = invokeIf(config.isBonusApiEnabled) {
                DeferredBuilder(promotion, this, input, 14)() as CharSequence?
            }
            // With the bonus API, each restriction contributes its label in the mapper's order. A
            // null bonus gives an empty list.
            val conditions = when {
                config.isBonusApiEnabled -> {
                    promotion.bonus
                        ?.let { bonus ->
                            buildList {
                                bonusRestrictionsMapper.mapRestrictions(
                                    BonusRestrictionsMapperInputModel(
                                        bonus = bonus,
                                        config = config,
                                        isFromPromotionRewards = true,
                                    )
                                ).forEach { restriction ->
                                    add(restriction.label)
                                }
                            }
                        }
                        .orEmpty()
                }

                else -> {
                    // The entry typed as the bonus value was already used as the amount, so it is
                    // filtered out here. Only the remaining entries, with their bold tags
                    // formatted, become conditions.
                    promotion.bonusEligibilities
                        ?.filter { it.type != ICoreBonusEligibilities.PROMO_BONUS_VALUE_STRING.value }
                        // 2131166178 is a resource id
                        ?.map { BonusTextUtils.formatBoldTags(it.text, resProvider, 2131166178) }
                        .orEmpty()
                }
            }

            return RewardUiState(
                promotionBonusType = promotionBonusType.icon,
                title = title,
                amount = bonusAmount,
                description = description,
                conditions = conditions,
            )
        }

        companion object {
            /**
             * Uses the display amount only when it is positive, otherwise falls back to getAmount,
             * and turns null into zero. For example, a display amount of 0.0 and an amount of 25.0
             * give 25.0.
             */
            fun bonusAmount(bonus: Bonus): Double {
                val amount = bonus.getDisplayAmount()
                return if (amount?.isPositive() == true) {
                    bonus.getDisplayAmount()
                } else {
                    bonus.getAmount()
                }.orZero()
            }

            /**
             * Only AvailablePromotion and ActivePromotion carry the dynamic flag, so any other
             * Promotion type counts as false.
             */
            fun isPromoBonus(promotion: Promotion): Boolean {
                return when (promotion) {
                    is AvailablePromotion -> promotion.isDynamicPromotion
                    is ActivePromotion -> promotion.isDynamicPromotion
                    else -> false
                }
            }
        }
    }
