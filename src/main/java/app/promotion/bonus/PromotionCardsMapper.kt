/*
 * Turns a promotion's eligibility rules, qualification criteria, active end date and terms link
 * into an ordered list of restriction cards. mapToCards reads these four sources in a fixed order
 * and appends them all to one mutable list. Bonus-type icons come from PromotionBonusIconMapper,
 * and most labels go through BonusTextUtils.formatBoldTags with the same dimension resource. A
 * final pass moves the first card that has a terms URL to the end, so the list ends with a terms
 * card whenever one was built.
 */
package app.promotion.bonus

import promotion.model.ActivePromotion
import android.text.style.AbsoluteSizeSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.bonus.text.BonusTextUtils
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.ui.RestrictionUiState
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.data.promotions.domain.model.ICorePromotionEligibilities.*
import com.norrivia.user.data.promotions.domain.model.QualificationCriteria.CriteriaType
import localization3.TextFormatter
import org.joda.time.DateTime
import promotionmodels.BonusTypeParams
import promotion.input.PromotionRestrictionsMapperInputModel

class PromotionCardsMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val promotionBonusIconMapper: PromotionBonusIconMapper
) : BaseUiMapper(localizationManager, 0) {

    /** An active promotion's restriction cards, as ActivePromotionSectionProvider's key 3 maps them. */
    fun map(input: promotion.restriction.ActivePromotionMapperInputModel): ArrayList<RestrictionUiState> =
        mapToCards(PromotionRestrictionsMapperInputModel(input.promotion, input.userId))

    /**
     * Returns a new list on each call. The list is empty when the promotion has no eligibilities,
     * no criteria, no active end date and no terms URL.
     */
    fun mapToCards(input: PromotionRestrictionsMapperInputModel): ArrayList<RestrictionUiState> {
        val cards = ArrayList<RestrictionUiState>()
        // Inside this block, promotionEligibilities, qualificationCriteria and
        // termsAndConditionsUrl are read from the promotion.
        with(input.promotion) {
            val eligibilities = promotionEligibilities

            // The local copy lets the null check smart-cast, and a null list adds no cards, the
            // same as an empty one.
            if (eligibilities != null) {
                // mapNotNull drops entries whose type matches no branch, so unknown eligibility
                // types are skipped and the rest keep their input order; two entries of the same
                // type give two cards.
                cards += eligibilities.mapNotNull { item ->
                    with(item) {
                        // type is compared with each constant's value string, not with the
                        // constant itself.
                        when (type) {
                            // Only this branch takes its icon from the item's bonusType through
                            // the icon mapper; every other branch uses a fixed icon.
                            PROMO_BET_ELIGIBILITY.value -> RestrictionUiState(
                                restrictionIcon = promotionBonusIconMapper.getBonusIcon(BonusTypeParams(bonusType)).icon,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            // The three deposit rules and the payment-method rule share one icon.
                            PROMO_MIN_DEPOSITS_NUMBER.value -> RestrictionUiState(
                                restrictionIcon = 2131231446,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_DEPOSIT_MIN_VALUE.value -> RestrictionUiState(
                                restrictionIcon = 2131231446,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_DEPOSIT_MAX_VALUE.value -> RestrictionUiState(
                                restrictionIcon = 2131231446,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_WAGERING_VALUE.value -> RestrictionUiState(
                                restrictionIcon = 2131231443,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            // The wagering, net-win and net-loss time-frame rules share one icon.
                            PROMO_WAGERING_TIME_FRAME.value -> RestrictionUiState(
                                restrictionIcon = 2131232480,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_NET_WIN.value -> RestrictionUiState(
                                restrictionIcon = 2131232265,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_NET_WIN_TIME_FRAME.value -> RestrictionUiState(
                                restrictionIcon = 2131232480,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_NET_LOSS.value -> RestrictionUiState(
                                restrictionIcon = 2131232264,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_NET_LOSS_TIME_FRAME.value -> RestrictionUiState(
                                restrictionIcon = 2131232480,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_PAYMENT_METHOD.value -> RestrictionUiState(
                                restrictionIcon = 2131231446,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            // A terms eligibility becomes a tappable card: its content is used as
                            // the URL, it gets an action icon and the BROWSER screen type, and it
                            // carries userId and analyticsPromotionId. Its label is the fixed
                            // terms text, not the content.
                            PROMO_TERMS.value -> RestrictionUiState(
                                restrictionIcon = 2131231492,
                                label = BonusTextUtils.termsText(localizationManager, resProvider),
                                actionIcon = 2131232037,
                                actionIconTint = 2130970887,
                                screenType = CoreUiScreenType.BROWSER,
                                termsAndConditionsTitle = localize("bonus_comms.common.terms_and_conditions"),
                                termsAndConditionsUrl = content,
                                userId = input.userId,
                                analyticsPromotionId = input.promotion.analyticsPromotionId,
                            )
                            PROMO_BET_TYPE.value -> RestrictionUiState(
                                restrictionIcon = 2131231474,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            PROMO_MIN_ODD.value -> RestrictionUiState(
                                restrictionIcon = 2131231494,
                                label = BonusTextUtils.formatBoldTags(content, resProvider, 2131166178),
                            )
                            else -> null
                        }
                    }
                }
            }

            val bonusGroups = qualificationCriteria
            // Each criterion gives one card, sorted by criteriaType rather than by input order;
            // for example, DEPOSIT and SPORTS_BOOK entries come out in CriteriaType's ordering
            // whatever order the data had.
            if (bonusGroups != null) {
                cards += buildList<RestrictionUiState> {
                    addAll(
                        bonusGroups
                            .sortedBy { it.criteriaType }
                            .map { bonusGroup ->
                                RestrictionUiState(
                                    restrictionIcon =
                                    when (bonusGroup.criteriaType) {
                                        CriteriaType.SPORTS_BOOK -> 2131232236
                                        CriteriaType.GAMING -> 2131231604
                                        CriteriaType.DEPOSIT -> 2131231445
                                    },
                                    label = BonusTextUtils.formatBoldTags(bonusGroup.displayText, resProvider, 2131166178),
                                )
                            }
                    )
                    // The settle-bets notice comes after all criteria cards and is added once,
                    // however many sports-book criteria there are. Its label is a plain localized
                    // string sized with the same dimension, without bold-tag handling.
                    if (bonusGroups.any { it.criteriaType == CriteriaType.SPORTS_BOOK }) {
                        add(
                            RestrictionUiState(
                                restrictionIcon = 2131232536,
                                label = buildSpannedString {
                                    inSpans(AbsoluteSizeSpan(resProvider.getDimensionPixelSize2(2131166178))) {
                                        append(localize("promotion.card.restriction.bets_must_settle"))
                                    }
                                },
                            )
                        )
                    }
                }
            }

            // Only an active promotion with an end date gets the expiry card; an available card gets none.
            val expiryDate = (input.promotion as? ActivePromotion)?.promotionEndDate
            // The end date is converted through epoch milliseconds into a Joda DateTime, which is
            // what formatExpiry takes.
            if (expiryDate != null) {
                cards +=
                    RestrictionUiState(
                        restrictionIcon = 2131232479,
                        label = BonusTextUtils.formatExpiry(localizationManager, DateTime(expiryDate.toEpochMilliseconds()), resProvider),
                    )
            }

            val termsUrl = termsAndConditionsUrl
            // The promotion-level URL gives a second kind of terms card that, unlike the
            // eligibility one, has no userId or analytics id; when both exist, the list holds two
            // terms cards.
            if (termsUrl != null) {
                cards +=
                    RestrictionUiState(
                        restrictionIcon = 2131231492,
                        label = BonusTextUtils.termsText(localizationManager, resProvider),
                        actionIcon = 2131232037,
                        actionIconTint = 2130970887,
                        screenType = CoreUiScreenType.BROWSER,
                        termsAndConditionsTitle = localize("bonus_comms.common.terms_and_conditions"),
                        termsAndConditionsUrl = termsUrl,
                    )
            }
        }
        // Move the first T&Cs card to the end of the list
        cards.firstOrNull { card -> card.termsAndConditionsUrl != null }
            ?.let { card ->
                cards.remove(card)
                // Example: with an eligibility terms card and a promotion terms URL, the
                // eligibility card is found first and moved last, so the promotion-level card ends
                // up just before it.
                cards.add(card)
            }
        return cards
    }
}
