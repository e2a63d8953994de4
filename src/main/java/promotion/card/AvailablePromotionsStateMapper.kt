/*
 * Turns the available promotions screen input into one screen state, then flattens that state into
 * an ordered list of adapter items with string IDs. mapInput picks the FOR_YOU or NON_STOP filter
 * and hands deferred AvailablePromotionsSupplier instances to runIf, so only the welcome offer and
 * promotion cards, or only the static promotions, are requested. loadItems expects the
 * AvailablePromotionsScreenUiState type that mapInput returns and walks it in a fixed order.
 * isListEmpty and emptyState define when the list counts as empty and the localized title and
 * description for that case. Inputs of any other type fail the casts with ClassCastException.
 */
package promotion.card

import app.ui.filter.HeaderFilterUiState
import app.appbar.SwitchFunction0
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.promotion.available.adapter.model.AvailablePromotionsViewType
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilterType
import empty.screen.EmptyScreenUiState
import core.list.AdapterItemWrapper
import app.push.AdapterItemFactory.createDataItem
import app.push.AdapterItemFactory.createItem
import app.push.AdapterItemFactory.createSpaceItem
import app.push.AdapterItemFactory.withId
import conditional.runIf
import localization3.TextFormatter
import promotion.available.AvailablePromotionListUiState
import promotion.available.AvailablePromotionsScreenMapperInputModel
import promotion.available.AvailablePromotionsScreenUiState
import promotion.available.StaticPromotionsUiState
import promotion.available.AvailableWelcomeOfferUiState

internal class AvailablePromotionsStateMapper(
    localizationManager: TextFormatter,
    val welcomeOfferPromotionMapper: WelcomeOfferUiMapper,
    val availablePromotionMapper: AvailablePromotionMapper,
    val staticPromotionsMapper: AvailablePromotionsMapper,
) : BaseListMapper(localizationManager) {

    /**
     * The argument is ignored, so the empty screen always shows the same two localized strings
     * whatever the input was.
     */
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            title = formatString("promotion.available.empty_title"),
            description = formatString("promotion.available.empty_description"),
        )
    }

    /**
     * Derives the filter flags first and the chosen filterType second, because filterType decides
     * which of the three suppliers are passed to runIf.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as AvailablePromotionsScreenMapperInputModel
        // Guests, with a null userId, never get filters; filterType then falls to NON_STOP, so
        // they get neither the welcome offer nor promotion cards, only static promotions.
        val showFilters = input.userId != null && input.config.isFiltersEnabled
        val hasPromotions = input.promotions.promotions.isNotEmpty()
        val hasWelcomeOffer = input.shouldShowWelcomeOffer
        // The welcome offer counts as content, so a user with zero promotions but a welcome offer
        // to show still has hasForYouContent set.
        val hasForYouContent = hasPromotions || hasWelcomeOffer
        // An explicit NON_STOP selection always gives NON_STOP, and an explicit FOR_YOU only holds
        // while filters are shown. Example: signed in, filters enabled, no selection, no
        // promotions and no welcome offer gives NON_STOP.
        val selectedFilter = input.state.selectedFilter
        // without a selection, "for you" is preselected only when it has something to show
        val filterType =
            if ((selectedFilter == null && hasForYouContent || selectedFilter == AvailablePromotionsFilterType.FOR_YOU) && showFilters) {
                AvailablePromotionsFilterType.FOR_YOU
            } else {
                AvailablePromotionsFilterType.NON_STOP
            }
        // Because filterType has exactly one of two values, the promotion list supplier and the
        // static promotions supplier are never both passed; a null promotion list is stored as an
        // empty list, and the welcome offer supplier is passed only under FOR_YOU.
        return AvailablePromotionsScreenUiState(
            runIf(showFilters, SwitchFunction0(this, 21, filterType)) as HeaderFilterUiState?,
            runIf(
                hasWelcomeOffer && filterType == AvailablePromotionsFilterType.FOR_YOU,
                AvailablePromotionsSupplier(this, input, 2)
            ) as AvailableWelcomeOfferUiState?,
            runIf(
                filterType == AvailablePromotionsFilterType.FOR_YOU,
                AvailablePromotionsSupplier(input, this)
            ) as List<AvailablePromotionListUiState>? ?: emptyList(),
            runIf(
                filterType == AvailablePromotionsFilterType.NON_STOP,
                AvailablePromotionsSupplier(this, input, 1)
            ) as StaticPromotionsUiState?,
        )
    }

    /**
     * Items are added in a fixed order: header filters, the welcome offer block, each promotion
     * card, a bottom spacer, then the static promotion items.
     */
    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as AvailablePromotionsScreenUiState
        val items = mutableListOf<Any>()

        // The filters row uses a fixed ID, so it keeps the same ID across rebuilds.
        uiState.headerFilters?.let { filters ->
            items += createItem(AvailablePromotionsViewType.HEADER_FILTERS, filters, "header_filters")
        }

        // The welcome offer block is a top spacer, header, optional label, one heading plus usage
        // rows per bonus, and always a footer.
        uiState.welcomeOffer?.let { welcomeOffer ->
            items.addAll(buildList<Any> {
                add(
                    createSpaceItem(
                        CommonAdapterItemType.SPACE_12,
                        "availableWelcomeOfferTopMargin"
                    )
                )
                add(
                    withId(
                        createDataItem(
                            AvailablePromotionsViewType.WELCOME_OFFER_PROMOTION_HEADER,
                            welcomeOffer.welcomeOfferHeaderUiState
                        ),
                        "availableWelcomeOfferHeader"
                    )
                )
                // The label row is added only when the label state is non-null.
                welcomeOffer.welcomeOfferLabelUiState?.let {
                    add(
                        withId(
                            createDataItem(
                                AvailablePromotionsViewType.WELCOME_OFFER_PROMOTION_LABEL,
                                it
                            ),
                            "availableWelcomeOfferLabel"
                        )
                    )
                }
                // A null details state or null bonuses list adds no bonus rows. Usage IDs join the
                // bonus and usage positions, so the second usage of the first bonus is
                // availableWelcomeOfferBonusUsage0_1.
                welcomeOffer.welcomeOfferDetailsUiState?.bonuses?.forEachIndexed { bonusIndex, bonusUiState ->
                    add(
                        createItem(
                            AvailablePromotionsViewType.WELCOME_OFFER_PROMOTION_BONUS_HEADING,
                            bonusUiState.bonusHeadingUiState,
                            "availableWelcomeOfferBonusHeading$bonusIndex"
                        )
                    )
                    bonusUiState.bonusUsageUiStates.forEachIndexed { usageIndex, usage ->
                        add(
                            createItem(
                                AvailablePromotionsViewType.WELCOME_OFFER_PROMOTION_BONUS_USAGE,
                                usage,
                                "availableWelcomeOfferBonusUsage${bonusIndex}_$usageIndex"
                            )
                        )
                    }
                }
                add(
                    withId(
                        createDataItem(
                            AvailablePromotionsViewType.WELCOME_OFFER_PROMOTION_FOOTER,
                            welcomeOffer.welcomeOfferFooterUiState
                        ),
                        "availableWelcomeOfferFooter"
                    )
                )
            })
        }

        // Card IDs come from the position in the list, not from promotionId, so a promotion that
        // moves to another position gets new IDs.
        uiState.promotions.forEachIndexed { index, promotion ->
            items += createSpaceItem(
                CommonAdapterItemType.SPACE_12,
                "availablePromotionTopMargin$index"
            )

            items += withId(
                createDataItem(
                    AvailablePromotionsViewType.PROMOTION_HEADER,
                    promotion.headerUiState
                ),
                "availablePromotionHeader$index"
            )

            promotion.headingUiState?.let {
                items += withId(
                    createDataItem(AvailablePromotionsViewType.PROMOTION_HEADING, it),
                    "availablePromotionHeading$index"
                )
            }

            promotion.singleLineRestrictionsUiState?.let {
                items += createItem(
                    AvailablePromotionsViewType.PROMOTION_SINGLE_LINE_RESTRICTIONS,
                    it,
                    "availablePromotionSingleLineRestrictions$index"
                )
            }

            // Each restriction gets its own spacer and row. The underscore keeps composite IDs
            // unique: promotion 1 with restriction 12 gives 1_12, while promotion 11 with
            // restriction 2 gives 11_2.
            promotion.restrictionUiStates?.forEachIndexed { restrictionIndex, restriction ->
                items += createSpaceItem(
                    AvailablePromotionsViewType.SPACE_8_WITH_MARGIN,
                    "availablePromotionRestrictionTopMargin${index}_$restrictionIndex"
                )
                items += withId(
                    createDataItem(AvailablePromotionsViewType.PROMOTION_RESTRICTION, restriction),
                    "availablePromotionRestriction${index}_$restrictionIndex"
                )
            }

            // The reward row is preceded by a wider spacer than the restriction rows.
            promotion.rewardUiState?.let { rewardUiState ->
                items += createSpaceItem(
                    AvailablePromotionsViewType.SPACE_16_WITH_MARGIN,
                    "availablePromotionRewardTopMargin$index"
                )
                items += withId(
                    createDataItem(AvailablePromotionsViewType.PROMOTION_REWARD, rewardUiState),
                    "availablePromotionReward$index"
                )
            }

            items += withId(
                createDataItem(
                    AvailablePromotionsViewType.PROMOTION_FOOTER,
                    promotion.footerUiState
                ),
                "availablePromotionFooter$index"
            )
        }

        // The bottom spacer is added only after at least one card, so a list without cards gets no
        // trailing margin.
        if (uiState.promotions.isNotEmpty()) {
            items += createSpaceItem(
                CommonAdapterItemType.SPACE_12,
                "availablePromotionsBottomMargin"
            )
        }

        // uiState.staticPromotions is passed as it is, including when it is null because FOR_YOU
        // was chosen.
        items.addAll(staticPromotionsMapper.buildItems(uiState.staticPromotions))

        return items
    }

    /**
     * A list holding only the filters row counts as empty, so the empty screen can appear while
     * filters exist. Example: filters shown, NON_STOP chosen and no static promotion items leave
     * one HEADER_FILTERS item, which gives true.
     */
    override fun isListEmpty(items: List<Any>): Boolean {
        return items.isEmpty()
                || (items.size == 1 && (items.last() as AdapterItemWrapper).type == AvailablePromotionsViewType.HEADER_FILTERS)
    }
}
