package app.promotion.active

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.bonus.text.BonusTextUtils
import com.norrivia.user.data.promotions.domain.model.ICorePromotionEligibilities
import org.joda.time.DateTime
import promotion.restriction.ActivePromotionFooterMapperInputModel
import promotion.restriction.ActivePromotionMapperInputModel
import promotion.restriction.ActivePromotionSingleLineRestrictionsMapperInputModel
import promotion.restriction.SingleLineRestrictionsUiState

// The active promotion card's texts that the bonus text helpers build, for the mappers that
// ActivePromotionsUiMapper and ActivePromotionSectionProvider call.

/** The single-line restrictions of an active promotion, as ActivePromotionsUiMapper maps them. */
fun ResourceProgressHolder.map(input: ActivePromotionMapperInputModel): SingleLineRestrictionsUiState =
    mapSingleLineRestrictionsUiState(
        ActivePromotionSingleLineRestrictionsMapperInputModel(input.promotion, input.config, input.tableId),
    )

/**
 * The first of the promotion's eligibility texts (the terms link left out) on one line; the
 * others are counted in position and shown as "+n more".
 */
fun ResourceProgressHolder.mapSingleLineRestrictionsUiState(
    input: ActivePromotionSingleLineRestrictionsMapperInputModel,
): SingleLineRestrictionsUiState {
    position = 0
    val builder = SpannableStringBuilder()
    input.promotion.promotionEligibilities
        ?.filter { it.type != ICorePromotionEligibilities.PROMO_TERMS.value }
        ?.forEachIndexed { index, eligibility ->
            if (index == 0) {
                builder.append(BonusTextUtils.restrictionText(eligibility.content, resProvider, 2131166177))
            } else {
                position++
            }
        }
    val moreText = position.takeIf { it > 0 }?.let { "+$it ${localize("bonus.card.more_action")}" }
    return SingleLineRestrictionsUiState(SpannedString(builder), moreText, input.tableId)
}

/** The footer's "expires in" text, from the promotion's end date; null when it is not shown or has no end. */
fun ActivePromotionFooterMapper.map(input: ActivePromotionFooterMapperInputModel): CharSequence? {
    val endDate = input.promotion.promotionEndDate ?: return null
    if (!input.shouldShowExpiresInLabel) return null
    return BonusTextUtils.formatExpiry(localizationManager, DateTime(endDate.toEpochMilliseconds()), resProvider)
}
