/*
 * Builds parts of the available promotions screen state as a no-argument function, which
 * AvailablePromotionsStateMapper passes to runIf. All work happens in invoke; construction only
 * stores owner, input and variant. For each promotion it assembles the header (image, bonus icon,
 * bonus value text), the sections shown for a collapsed or an expanded card, and the footer. Each
 * card is keyed by a table ID that looks up expansion, confirmation and opt-in loading in
 * input.state. The static branch delegates to the owner's static promotions mapper, and the
 * welcome offer branch builds one card under a fixed key, with all text formatted by sub-mappers
 * reachable from owner.
 */
package promotion.card

import promotionmodels.BonusTypeParams
import promotion.common.FooterUiState
import promotion.common.PromotionButtonUi
import promotion.common.RewardUiState
import app.appbar.SwitchFunction0
import bonus.FreeSpinsBonus
import bonus.ui.BonusHeadingUiState
import bonus.ui.RestrictionUiState
import com.norrivia.user.data.promotions.domain.model.ICorePromotionEligibilities
import com.norrivia.user.data.promotions.domain.model.Promotion
import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter.isPositive
import numbers.orZero
import conditional.runIf
import org.joda.time.DateTime
import promotion.available.AvailablePromotionFooterMapperInputModel
import promotion.available.AvailablePromotionHeaderMapperInputModel
import promotion.available.AvailablePromotionMapperInputModel
import promotion.available.AvailablePromotionListUiState
import promotion.available.AvailablePromotionsScreenMapperInputModel
import promotion.available.AvailablePromotionHeaderUiState
import promotion.available.StaticPromotionsMapperInputModel
import promotion.available.AvailableWelcomeOfferDetailsUiState
import promotion.available.WelcomeOfferFooterMapperInputModel
import promotion.available.AvailableWelcomeOfferFooterUiState
import promotion.available.AvailableWelcomeOfferPromotionHeaderMapperInputModel
import promotion.available.AvailableWelcomeOfferPromotionLabelUiState
import promotion.available.AvailableWelcomeOfferPromotionMapperInputModel
import promotion.available.AvailableWelcomeOfferUiState
import promotion.restriction.SingleLineRestrictionsUiState

// variant 0 builds the promotion cards, 1 the static promotions, anything else the welcome offer
internal class AvailablePromotionsSupplier(
    val owner: AvailablePromotionsStateMapper,
    val input: AvailablePromotionsScreenMapperInputModel,
    val variant: Int,
) : () -> Any {

    /**
     * The parameter order is swapped relative to the primary constructor and variant is fixed to
     * 0, so AvailablePromotionsSupplier(input, owner) always builds the promotion cards.
     */
    constructor(
        input: AvailablePromotionsScreenMapperInputModel,
        owner: AvailablePromotionsStateMapper,
    ) : this(owner, input, 0)

    /**
     * The result type depends on the variant: 0 gives List<AvailablePromotionListUiState>, 1 gives
     * StaticPromotionsUiState, and anything else gives AvailableWelcomeOfferUiState. Callers cast
     * the result, so a variant that does not match the cast throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                // Gives one card state per promotion, in input order; an empty promotion list
                // gives an empty list.
                input.promotions.promotions.map { promotion ->
                    val promotionMapper = owner.availablePromotionMapper
                    // Example: promotionId 42 gives the key promotion42, which is used for every
                    // isExpanded, isPromotionConfirmed and isOptInLoading lookup of this card.
                    val tableId = "promotion" + promotion.promotionId
                    val config = input.config
                    val state = input.state
                    val userId = input.userId
                    // Both input models get the same tableId, state, config and userId, so the
                    // header and the sections read the same expansion entry.
                    val promotionInput = AvailablePromotionMapperInputModel(tableId, promotion, config, state, userId)
                    val headerInput = AvailablePromotionHeaderMapperInputModel(tableId, promotion, state, config, userId)
                    val headerMapper = promotionMapper.availablePromotionHeaderMapper

                    // Tries the promotion's own image URL, then the content of the first
                    // PROMO_IMAGE eligibility, then a static image chosen by bonusType. Because
                    // this when is used as a value without an else branch, a new BonusType value
                    // needs a branch here before the code compiles.
                    val imageUrl = promotion.promotionImageUrl
                        ?: promotion.promotionEligibilities
                            ?.firstOrNull { it.type == ICorePromotionEligibilities.PROMO_IMAGE.value }
                            ?.content
                        ?: when (promotion.bonusType) {
                            Promotion.BonusType.FREE_BET,
                            Promotion.BonusType.SPORT_WAGERING ->
                                config.staticImageUrl + "bonus/available_promotion_sport.png"

                            Promotion.BonusType.CASINO,
                            Promotion.BonusType.FREE_SPINS ->
                                config.staticImageUrl + "bonus/available_promotion_casino.png"

                            Promotion.BonusType.HONEY_TOKEN ->
                                config.staticImageUrl + "bonus/available_promotion_honey_token.png"
                        }

                    val headerPromotion = headerInput.promotion
                    // The icon is chosen from the bonus type alone, through the header mapper's
                    // bonusIconMapper.
                    val bonusIcon = headerMapper.bonusIconMapper.getBonusIcon(BonusTypeParams(headerPromotion.bonusType))
                    // With bonus values enabled the text is built from the bonus amounts;
                    // otherwise it is the content of the first PROMO_BONUS_TITLE eligibility, or
                    // empty when there is none.
                    val bonusValue = if (config.isBonusValueEnabled) {
                        val bonus = headerPromotion.bonus
                        var amount = bonus?.initialAmount
                        val maxAmount = bonus?.maxRewardAmount
                        // falls back to the maximum amount when there is no positive amount
                        if (amount == null || !isPositive(amount)) {
                            amount = maxAmount
                        }
                        // Example: initialAmount null and maxRewardAmount 50 formats 50; when both
                        // are null, orZero formats zero.
                        val formattedAmount = config.moneyFormat.format(amount.orZero())
                        // Zero unless the bonus is a FreeSpinsBonus with a count, as a missing
                        // amount is formatted as zero above. Only the free spins strings below use it.
                        val freeSpins = (bonus as? FreeSpinsBonus)?.count ?: 0
                        val isDynamic = headerPromotion.isDynamicPromotion
                        val currency = config.currency
                        // Dynamic promotions use the dynamic string key of the same type. Money
                        // types pass the formatted amount and currency, FREE_SPINS passes only the
                        // spin count, and HONEY_TOKEN passes no arguments.
                        when (headerPromotion.bonusType) {
                            Promotion.BonusType.FREE_BET -> if (isDynamic) {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.dynamic.free_bet_bonus",
                                    formattedAmount,
                                    currency
                                )
                            } else {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.free_bet_bonus",
                                    formattedAmount,
                                    currency
                                )
                            }

                            Promotion.BonusType.SPORT_WAGERING -> if (isDynamic) {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.dynamic.sport_bonus",
                                    formattedAmount,
                                    currency
                                )
                            } else {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.sport_bonus",
                                    formattedAmount,
                                    currency
                                )
                            }

                            Promotion.BonusType.CASINO -> if (isDynamic) {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.dynamic.casino_bonus",
                                    formattedAmount,
                                    currency
                                )
                            } else {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.casino_bonus",
                                    formattedAmount,
                                    currency
                                )
                            }

                            Promotion.BonusType.FREE_SPINS -> if (isDynamic) {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.dynamic.free_spins_bonus",
                                    freeSpins
                                )
                            } else {
                                headerMapper.formatString(
                                    "promotion.card.bonus_value.free_spins_bonus",
                                    freeSpins
                                )
                            }

                            Promotion.BonusType.HONEY_TOKEN ->
                                headerMapper.formatString("promotion.card.bonus_value.honey_token")
                        }
                    } else {
                        headerPromotion.promotionEligibilities
                            ?.firstOrNull { it.type == ICorePromotionEligibilities.PROMO_BONUS_TITLE.value }
                            ?.content
                            ?: ""
                    }
                    val headerState = headerInput.state
                    val headerTableId = headerInput.tableId
                    // The header's expanded flag and the footer's expanded flag both come from the
                    // same tableId, so they always agree.
                    val isExpanded = headerState.isExpanded(headerTableId)
                    val subtitle = headerInput.userId ?: ""
                    val headerUiState = AvailablePromotionHeaderUiState(
                        imageUrl,
                        bonusIcon.icon,
                        bonusValue,
                        headerPromotion.promotionFriendlyName,
                        headerTableId,
                        isExpanded,
                        subtitle,
                        headerPromotion.termsAndConditionsUrl.orEmpty(),
                    )

                    val isBonusValueEnabled = promotionInput.config.isBonusValueEnabled
                    val promotionTableId = promotionInput.tableId
                    val promotionState = promotionInput.state
                    // A collapsed card with bonus values disabled gets the single-line
                    // restrictions, and an expanded card gets the heading, restrictions and
                    // reward. A collapsed card with bonus values enabled gets none of these
                    // sections.
                    val singleLineRestrictions = runIf(
                        !isBonusValueEnabled && !promotionState.isExpanded(promotionTableId),
                        AvailablePromotionSectionSupplier(promotionMapper, promotionInput, 0)
                    ) as SingleLineRestrictionsUiState?
                    val heading = runIf(
                        promotionState.isExpanded(promotionTableId),
                        PromotionSectionSupplier(0, promotionMapper)
                    ) as BonusHeadingUiState?
                    val restrictions = runIf(
                        promotionState.isExpanded(promotionTableId),
                        AvailablePromotionSectionSupplier(promotionMapper, promotionInput, 1)
                    ) as List<RestrictionUiState>?
                    val reward = runIf(
                        promotionState.isExpanded(promotionTableId),
                        AvailablePromotionSectionSupplier(promotionMapper, promotionInput, 2)
                    ) as RewardUiState?

                    val footerInput = AvailablePromotionFooterMapperInputModel(
                        promotionTableId,
                        promotionInput.promotion,
                        promotionState,
                        promotionInput.userId
                    )
                    val footerMapper = promotionMapper.availablePromotionFooterMapper
                    val expiresAt = footerInput.promotion.promotionEndDate
                    // A missing end date, or a formatExpiry call that returns null, both show the
                    // localized does-not-expire text.
                    val expiration = if (expiresAt != null) {
                        // The end date is converted to a Joda DateTime through epoch milliseconds
                        // before it is formatted.
                        BonusTextUtils.formatExpiry(
                            footerMapper.localizationManager,
                            DateTime(expiresAt.toEpochMilliseconds()),
                            footerMapper.resProvider
                        ) ?: footerMapper.formatString("bonus_comms.common.does_not_expire")
                    } else {
                        footerMapper.formatString("bonus_comms.common.does_not_expire")
                    }
                    val details = footerMapper.formatString("bonus_comms.common.details")
                    // The button reads opt in until the state marks this tableId as confirmed, and
                    // confirm opt in after that.
                    val optInButton = footerMapper.formatString(
                        if (!footerInput.state.isPromotionConfirmed(footerInput.tableId)) {
                            "promotion.available.button_opt_in"
                        } else {
                            "promotion.available.button_confirm_opt_in"
                        }
                    )
                    // The loading flag is read per tableId, so only the card whose opt-in is
                    // pending shows loading.
                    val isOptInLoading = footerInput.state.isOptInLoading(footerInput.tableId)
                    val buttonUi = PromotionButtonUi(
                        expiration,
                        details,
                        optInButton,
                        footerInput.promotion.optInCode,
                        isLoading = isOptInLoading,
                    )
                    // The fourth value is 180 when the card is expanded and 0 when it is
                    // collapsed, and follows the same isExpanded lookup as the third.
                    val footerUiState = FooterUiState(
                        footerInput.tableId,
                        buttonUi,
                        footerInput.state.isExpanded(footerInput.tableId),
                        if (footerInput.state.isExpanded(footerInput.tableId)) 180.0f else 0.0f,
                        footerInput.userId,
                        footerInput.promotion.promotionId,
                        footerInput.promotion.termsAndConditionsUrl,
                    )

                    // Sections that were not requested stay null in the card state, and loadItems
                    // skips their rows.
                    AvailablePromotionListUiState(
                        headerUiState,
                        singleLineRestrictions,
                        heading,
                        restrictions,
                        reward,
                        footerUiState,
                    )
                }
            }

            // Builds the static promotions state for the NON_STOP filter.
            1 -> {
                val staticPromotionsMapper = owner.staticPromotionsMapper
                // A null userId marks the viewer as a guest for the static promotions mapper.
                val isGuest = input.userId == null
                val staticPromotions = input.promotions.staticPromotions
                staticPromotionsMapper.mapInput(StaticPromotionsMapperInputModel(isGuest, staticPromotions))
            }

            else -> {
                // Builds the single welcome offer card. Header, expansion and footer all use the
                // fixed key welcomeOfferPromotion, so only one welcome offer card can have its own
                // expansion state.
                val welcomeOfferMapper = owner.welcomeOfferPromotionMapper
                val config = input.config
                val state = input.state
                val welcomeOfferInput = AvailableWelcomeOfferPromotionMapperInputModel(input.welcomeOfferBonuses, config = config, state = state)

                val headerInput = AvailableWelcomeOfferPromotionHeaderMapperInputModel("welcomeOfferPromotion", config, state)
                val headerMapper = welcomeOfferMapper.welcomeOfferHeaderMapper
                val imageUrl = headerInput.config.staticImageUrl + "bonus/available_welcome_offer_promotion.png"
                val title = headerMapper.formatString("promotion.card.welcome_offer.choose_your_bonus")
                val subtitle = headerMapper.formatString("promotion.card.welcome_offer_title")
                val isExpanded = headerInput.state.isExpanded("welcomeOfferPromotion")
                val headerUiState = AvailablePromotionHeaderUiState(
                    imageUrl,
                    2131231448,
                    title,
                    subtitle,
                    "welcomeOfferPromotion",
                    isExpanded,
                    "",
                    "",
                )

                val isBonusValueEnabled = config.isBonusValueEnabled
                // The label is built only with bonus values disabled, and the bonus details only
                // with them enabled and the card expanded, so the two are never built together.
                val label = runIf(
                    !isBonusValueEnabled,
                    PromotionSectionSupplier(1, welcomeOfferMapper)
                ) as AvailableWelcomeOfferPromotionLabelUiState?
                val bonuses = runIf(
                    isBonusValueEnabled && state.isExpanded("welcomeOfferPromotion"),
                    SwitchFunction0(welcomeOfferMapper, 22, welcomeOfferInput)
                ) as AvailableWelcomeOfferDetailsUiState?

                val footerInput = WelcomeOfferFooterMapperInputModel("welcomeOfferPromotion", config, state)
                val footerMapper = welcomeOfferMapper.welcomeOfferFooterMapper
                val details = footerMapper.formatString("bonus_comms.common.details")
                val isFooterExpanded = footerInput.state.isExpanded("welcomeOfferPromotion")
                // The rotation is 180 when expanded and 0 otherwise, and follows the same
                // isExpanded lookup as isFooterExpanded.
                val arrowRotation = if (footerInput.state.isExpanded("welcomeOfferPromotion")) 180.0f else 0.0f
                val chooseBonusButton = footerMapper.formatString("promotion.available.button_choose_bonus")
                val footerUiState = AvailableWelcomeOfferFooterUiState(
                    "welcomeOfferPromotion",
                    footerInput.config.isBonusValueEnabled,
                    details,
                    isFooterExpanded,
                    arrowRotation,
                    chooseBonusButton,
                )

                // The label or the bonus details may be null here, and loadItems then leaves out
                // their rows.
                AvailableWelcomeOfferUiState(headerUiState, label, bonuses, footerUiState)
            }
        }
    }
}
