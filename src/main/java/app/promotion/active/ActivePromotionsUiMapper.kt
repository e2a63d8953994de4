/*
 * Turns the active-promotions screen input into one UI state per promotion, then flattens those
 * states into an ordered list of adapter items for a list view. mapInput builds each promotion's
 * state by handing each card section to a sub-mapper held in activePromotionMapper. Which sections
 * exist depends on the progress type, the isBetlerApi flag and whether that promotion's tableId is
 * expanded in the input state. loadItems expects mapInput's ActivePromotionsScreenUiState as its
 * source and emits spacers and data items whose ids carry the promotion's index. emptyState builds
 * the localized texts for an empty screen.
 */
package app.promotion.active

import app.push.AdapterItem
import app.push.AdapterItemFactory
import base.list.BaseListMapper
import promotion.model.ActivePromotion
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.feature.promotion.active.adapter.model.ActivePromotionsViewType
import com.norrivia.user.navigation.BonusAppScreenType
import com.norrivia.user.navigation.BonusUserScreenType
import empty.screen.EmptyScreenUiState
import extensions.invokeIf
import localization3.TextFormatter
import promotion.model.MultiConditionProgress
import promotion.model.SingleConditionProgress
import promotion.restriction.ActivePromotionFooterMapperInputModel
import promotion.restriction.ActivePromotionHeaderMapperInputModel
import promotion.restriction.ActivePromotionListUiState
import promotion.restriction.ActivePromotionMapperInputModel
import promotion.restriction.ActivePromotionsScreenMapperInputModel
import promotion.restriction.ActivePromotionsScreenUiState
import promotion.common.FooterUiState
import promotion.common.PromotionButtonUi

/**
 * The TextFormatter is only passed on to BaseListMapper, while activePromotionMapper bundles the
 * sub-mappers that produce the header, progress, restriction, reward and footer sections of each
 * card.
 */
class ActivePromotionsUiMapper(
    localizationManager: TextFormatter,
    private val activePromotionMapper: ActivePromotionMappers,
) : BaseListMapper(localizationManager) {

    /**
     * The argument is ignored, so the empty screen is the same whatever input arrives, and the
     * three texts are looked up by key on every call.
     */
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            title = formatString("bonus.active_promotions.empty_title"),
            description = formatString("bonus.active_promotions.empty_description"),
            buttonLabel = formatString("bonus_comms.empty.button_label"),
        )
    }

    // region Fetch Source
    override fun mapInput(mapperInputData: Any?): Any? {
        // Precondition: the input must be a non-null ActivePromotionsScreenMapperInputModel,
        // otherwise this cast throws.
        val input = mapperInputData as ActivePromotionsScreenMapperInputModel
        return ActivePromotionsScreenUiState(
            fetchActivePromotions(input)
        )
    }

    /**
     * Produces exactly one list state per input promotion, in the same order, so a state's
     * position in the result equals its promotion's index.
     */
    private fun fetchActivePromotions(
        inputModel: ActivePromotionsScreenMapperInputModel
    ): List<ActivePromotionListUiState> {
        return buildList {
            // Each promotion must be an ActivePromotion or the cast below throws. The index
            // becomes the tableId, for example "promotion0" for the first one. That tableId is the
            // key passed to state.isExpanded, so reordering the input list changes which card is
            // treated as expanded.
            inputModel.promotions.forEachIndexed { index, promotion ->
                promotion as ActivePromotion
                // This per-promotion model is what most sub-mappers receive. The header and footer
                // mappers get their own narrower input models instead.
                val modifiedInputModel = ActivePromotionMapperInputModel(
                    tableId = "promotion$index",
                    promotion = promotion,
                    config = inputModel.config,
                    state = inputModel.state,
                    userId = inputModel.userId
                )
                // Sections left null here are skipped by loadItems, so every invokeIf condition
                // below decides whether that section's rows appear at all.
                add(
                    ActivePromotionListUiState(
                        headerUiState = activePromotionMapper.activePromotionHeaderMapper.map(
                            ActivePromotionHeaderMapperInputModel(
                                promotion = modifiedInputModel.promotion,
                                config = modifiedInputModel.config,
                            )
                        ),
                        progressUiState = invokeIf(
                            modifiedInputModel.promotion.progress is SingleConditionProgress ||
                            modifiedInputModel.promotion.wageringProgress != null
                        ) {
                            // Runs for single-condition progress or whenever wagering progress
                            // exists. A multi-condition promotion that also has wagering progress
                            // therefore gets both this state and the multi-condition one.
                            activePromotionMapper.activePromotionProgressMapper.map(modifiedInputModel)
                        },
                        multiConditionProgressUiState = invokeIf(
                            modifiedInputModel.promotion.progress is MultiConditionProgress
                        ) {
                            // Only MultiConditionProgress yields this state, independent of
                            // expansion.
                            activePromotionMapper.activePromotionMultiConditionProgressMapper.map(modifiedInputModel)
                        },
                        singleLineRestrictionsUiState = invokeIf(
                            !modifiedInputModel.config.isBetlerApi &&
                                !modifiedInputModel.state.isExpanded(modifiedInputModel.tableId)
                        ) {
                            // The one-line restriction summary appears only when not using the
                            // Betler API and only while the card is collapsed. Expanding a
                            // non-Betler card swaps it for the heading and full restriction list
                            // below.
                            activePromotionMapper.activePromotionSingleLineRestrictionsMapper.map(modifiedInputModel)
                        },
                        headingUiState = invokeIf(modifiedInputModel.state.isExpanded(modifiedInputModel.tableId)) {
                            // Heading and restrictions share the same expansion test, so they
                            // appear and disappear together.
                            activePromotionMapper.headingMapper.map()
                        },
                        restrictionUiStates = invokeIf(modifiedInputModel.state.isExpanded(modifiedInputModel.tableId)) {
                            // The restrictions mapper decides how many restriction entries an
                            // expanded card gets; loadItems adds one spacer and one row for each
                            // entry.
                            activePromotionMapper.promotionRestrictionsMapper.map(modifiedInputModel)
                        },
                        rewardUiState = invokeIf(
                            modifiedInputModel.state.isExpanded(modifiedInputModel.tableId) &&
                                modifiedInputModel.promotion.shouldShowPromotionReward
                        ) {
                            // The reward needs both conditions: a collapsed card never shows it,
                            // and neither does an expanded one whose promotion has
                            // shouldShowPromotionReward false.
                            activePromotionMapper.promotionRewardMapper.map(modifiedInputModel)
                        },
                        footerUiState = FooterUiState(
                            promotionNumber = modifiedInputModel.tableId,
                            promotionButtonUi = PromotionButtonUi(
                                expiresInTime = invokeIf(!inputModel.config.isBetlerApi) {
                                    // This block only runs when isBetlerApi is false, so
                                    // shouldShowExpiresInLabel is always true inside it. With the
                                    // Betler API, expiresInTime is null.
                                    activePromotionMapper.activePromotionFooterMapper.map(
                                        ActivePromotionFooterMapperInputModel(
                                            tableId = modifiedInputModel.tableId,
                                            promotion = promotion,
                                            state = modifiedInputModel.state,
                                            userId = inputModel.userId,
                                            shouldShowExpiresInLabel = !inputModel.config.isBetlerApi,
                                        )
                                    )
                                },
                                details = formatSpannable("bonus_comms.common.details"),
                                buttonTitle = when (promotion.buttonType) {
                                    // The when covers the three button types as an expression. A
                                    // new ActivePromotionButtonType constant would need a branch
                                    // here and in the screenType mapping below.
                                    ActivePromotionButtonType.BET_NOW -> formatSpannable("bonus.active_promotions.button_title_bet_now")
                                    ActivePromotionButtonType.PLAY_NOW -> formatSpannable("bonus.active_promotions.button_title_play_now")
                                    ActivePromotionButtonType.DEPOSIT -> formatSpannable("bonus.active_promotion.button_title_deposit")
                                },
                                screenType = when (promotion.buttonType) {
                                    // Pairs with the title above: BET_NOW opens the sports tab,
                                    // PLAY_NOW the games tab, and DEPOSIT the user deposit screen.
                                    ActivePromotionButtonType.BET_NOW -> BonusAppScreenType.SPORTS_TAB
                                    ActivePromotionButtonType.PLAY_NOW -> BonusAppScreenType.GAMES_TAB
                                    ActivePromotionButtonType.DEPOSIT -> BonusUserScreenType.DEPOSIT
                                },
                            ),
                            state = modifiedInputModel.state.isExpanded(modifiedInputModel.tableId),
                            promotionsArrowRotation = if (modifiedInputModel.state.isExpanded(modifiedInputModel.tableId)) {
                                // An expanded card rotates its arrow by 180 degrees, while a
                                // collapsed card leaves it at 0.
                                180f
                            } else {
                                0f
                            },
                            loginSessionId = modifiedInputModel.userId,
                            id = modifiedInputModel.promotion.promotionId,
                            friendlyName = modifiedInputModel.promotion.analyticsPromotionId,
                        ),
                    )
                )
            }
        }
    }
    // endregion

    // region Fetch Items
    override fun loadItems(
        source: Any?
    ): List<Any> = buildList {
        // Precondition: the source must be the non-null ActivePromotionsScreenUiState returned by
        // mapInput, or this cast throws.
        val uiState = source as ActivePromotionsScreenUiState
        // The lambda's first parameter, named promotion, holds the index. The item is re-read by
        // that index, and the index is the suffix used in every id below.
        uiState.promotions.forEachIndexed { promotion, _ ->
            val item = uiState.promotions[promotion]
            // Every card starts with a 12 spacer, for example id "activePromotionTopMargin0" for
            // the first card, so ids stay unique across cards.
            add(
                AdapterItemFactory.createTypeItem(
                    type = CommonAdapterItemType.SPACE_12,
                    id = "activePromotionTopMargin${promotion}",
                )
            )
            // The header row is emitted for every card, unlike the optional sections that follow.
            add(
                AdapterItemFactory.withId(
                    item = AdapterItemFactory.createDataItem(
                        type = ActivePromotionsViewType.PROMOTION_HEADER,
                        data = item.headerUiState,
                    ),
                    id = "activePromotionHeader${promotion}",
                )
            )
            // Progress comes before multi-condition progress, so when both exist the single bar
            // sits above the multi-condition block.
            item.progressUiState?.let {
                add(
                    AdapterItemFactory.withId(
                        item = AdapterItemFactory.createDataItem(
                            type = ActivePromotionsViewType.PROMOTION_PROGRESS,
                            data = it,
                        ),
                        id = "activePromotionProgress${promotion}",
                    )
                )
            }
            // Non-null only for MultiConditionProgress, as set in fetchActivePromotions.
            item.multiConditionProgressUiState?.let {
                add(
                    AdapterItemFactory.createDataItemWithId(
                        type = ActivePromotionsViewType.PROMOTION_MULTI_CONDITION_PROGRESS,
                        data = it,
                        id = "activePromotionMultiConditionProgress${promotion}",
                    )
                )
            }
            // The elvis branch fires only when the summary state is null, because add returns a
            // non-null Boolean inside let. Collapsed non-Betler cards get the summary row, while
            // expanded or Betler cards get a 16 spacer with the id
            // activePromotionProgressMarginBottom plus the index instead.
            item.singleLineRestrictionsUiState?.let {
                add(
                    AdapterItemFactory.createDataItemWithId(
                        type = ActivePromotionsViewType.PROMOTION_SINGLE_LINE_RESTRICTIONS,
                        data = it,
                        id = "activePromotionSingleLineRestrictions${promotion}",
                    )
                )
            } ?: add(
                AdapterItemFactory.createStyledItem(
                    type = ActivePromotionsViewType.SPACE_16_WITH_MARGIN,
                    styling = null,
                    id = "activePromotionProgressMarginBottom${promotion}",
                )
            )
            // An expanded card gets the heading followed by an 8 spacer, which separates it from
            // the first restriction's own top spacer.
            item.headingUiState?.let {
                add(
                    AdapterItemFactory.withId(
                        item = AdapterItemFactory.createDataItem(
                            type = ActivePromotionsViewType.PROMOTION_HEADING,
                            data = it,
                        ),
                        id = "activePromotionHeading${promotion}",
                    )
                )
                add(
                    AdapterItemFactory.createTypeItem(
                        type = ActivePromotionsViewType.SPACE_8_WITH_MARGIN,
                        id = "activePromotionHeadingBottomMargin${promotion}",
                    )
                )
            }
            // This is non-null only for expanded promotions. Each restriction gets its own 8
            // spacer above it, and the suffix is the promotion index followed by the restriction's
            // index within this promotion.
            item.restrictionUiStates?.forEachIndexed { restrictions, restriction ->
                add(
                    AdapterItemFactory.createTypeItem(
                        type = ActivePromotionsViewType.SPACE_8_WITH_MARGIN,
                        id = "activePromotionRestrictionTopMargin${promotion}_${restrictions}",
                    )
                )
                add(
                    AdapterItemFactory.withId(
                        item = AdapterItemFactory.createDataItem(
                            type = ActivePromotionsViewType.PROMOTION_RESTRICTION,
                            data = restriction,
                        ),
                        id = "activePromotionRestriction${promotion}_${restrictions}",
                    )
                )
            }
            // The reward row follows the restrictions, so on an expanded card it sits after the
            // full restriction list.
            item.rewardUiState?.let {
                add(
                    AdapterItemFactory.withId(
                        item = AdapterItemFactory.createDataItem(
                            type = ActivePromotionsViewType.PROMOTION_REWARD,
                            data = it,
                        ),
                        id = "activePromotionReward${promotion}",
                    )
                )
            }
            // The footer closes every card and carries the expansion flag and arrow rotation
            // computed in fetchActivePromotions.
            add(
                AdapterItemFactory.withId(
                    item = AdapterItemFactory.createDataItem(
                        type = ActivePromotionsViewType.PROMOTION_FOOTER,
                        data = item.footerUiState,
                    ),
                    id = "activePromotionFooter${promotion}",
                )
            )
        }
        // One shared 12 spacer ends the list only when there is at least one card, so an empty
        // source yields an empty item list.
        if (uiState.promotions.isNotEmpty()) {
            add(
                AdapterItemFactory.createStyledItem(
                    type = CommonAdapterItemType.SPACE_12,
                    styling = null,
                    id = "activePromotionsBottomMargin",
                )
            )
        }
    }
    // endregion
}
