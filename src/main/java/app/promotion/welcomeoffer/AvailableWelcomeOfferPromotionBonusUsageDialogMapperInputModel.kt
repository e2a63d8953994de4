/*
 * Pairs a welcome offer bonus type with a bonus usage in one value; data-class equality compares
 * both.
 */
package app.promotion.welcomeoffer

import welcomeoffer.BonusUsage
import com.norrivia.user.data.bonus.v3.domain.model.WelcomeOfferBonus.BonusType

data class AvailableWelcomeOfferPromotionBonusUsageDialogMapperInputModel(
    val bonusType: BonusType,
    val bonusUsage: BonusUsage
)
