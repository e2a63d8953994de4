package promotion.card

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.appbar.SwitchFunction0
import app.bonus.text.BonusTextUtils
import com.norrivia.user.data.promotions.domain.model.ICorePromotionEligibilities
import conditional.runIf
import promotion.available.AvailablePromotionSingleLineRestrictionsMapperInputModel
import promotion.restriction.SingleLineRestrictionsUiState

/**
 * An available promotion card's single line of restrictions, as AvailablePromotionSectionSupplier
 * maps it: the first of the promotion's eligibility texts (the terms link left out); each later
 * one gets the bullet separator (SwitchFunction0 kind 20) and is only counted in index, shown as
 * "+n more".
 */
internal fun AvailablePromotionSingleLineRestrictionsMapper.mapSingleLineRestrictionsUiState(
    input: AvailablePromotionSingleLineRestrictionsMapperInputModel,
): SingleLineRestrictionsUiState {
    index = 0
    val builder = SpannableStringBuilder()
    input.promotion.promotionEligibilities
        ?.filter { it.type != ICorePromotionEligibilities.PROMO_TERMS.value }
        ?.forEach { eligibility ->
            val item = SpannableStringBuilder()
            runIf(BonusTextUtils.hasText(builder), SwitchFunction0(item, 20, this))
            item.append(BonusTextUtils.restrictionText(eligibility.content, resProvider, 2131166177))
            if (!BonusTextUtils.hasText(builder)) {
                builder.append(item)
            } else {
                index++
            }
        }
    val moreText = index.takeIf { it > 0 }?.let { "+$it ${localize("bonus.card.more_action")}" }
    return SingleLineRestrictionsUiState(SpannedString(builder), moreText, input.tableId)
}
