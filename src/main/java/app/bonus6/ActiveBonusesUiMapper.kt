/*
 * Turns a user's bonus totals, bonus offers, feature config, screen state and account id into the
 * flat list of adapter rows for the active-bonuses screen. mapToUiState packs these inputs into an
 * ActiveBonusesScreenMapperInputModel and hands it to the inherited toItemsWithEmptyState.
 * mapInput accepts only that model and returns an ActiveBonusesScreenUiState, which is the type
 * loadItems casts its source to. mapInput chooses the overview tiles by country type and maps each
 * tile and each bonus through the injected mappers. loadItems then lays these out as typed rows
 * separated by spacing items, with the overview block placed ahead of the first bonus.
 */
package app.bonus6

import app.push.toAdapterItem
import app.push.withId
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.core.model.CountryType
import com.norrivia.user.R
import com.norrivia.user.feature.bonus.v3.active.adapter.model.ActiveBonusesViewType
import app.featureflags3.UserFeatureBonusConfigProvider
import empty.screen.EmptyScreenUiState
import localization3.TextFormatter
import app.bonus.card.BonusNumberSpanMapper
import app.bonus.card.UserFeatureBonusFormatter
import app.screen2.ActiveBonusesListUiState
import app.screen2.ActiveBonusesMapperInputModel
import app.screen2.ActiveBonusesScreenMapperInputModel
import app.screen2.ActiveBonusesScreenUiState
import bonus.ui.BonusOverviewMapperInputModel
import extensions.invokeIf
import app.navigation4.ItemsWithEmptyState
import app.featureflags3.UserFeatureBonusConfig
import app.user.session.UserSession
import bonus.BonusAmounts
import bonuses.BonusOffer
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState

/**
 * localizationManager is not stored here; it is only passed on to BaseListMapper. The config
 * provider is asked for the country type on every mapInput call, so the choice of tiles follows
 * its current answer rather than anything fixed when the mapper is built.
 */
internal class ActiveBonusesUiMapper(
    localizationManager: TextFormatter,
    private val bonusOverviewMapper: BonusNumberSpanMapper,
    private val bonusAdditionalInfoMapper: UserFeatureBonusFormatter,
    private val activeBonusesMapper: ActiveBonusesMapper,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider
) : BaseListMapper(localizationManager) {
    /**
     * Ignores its argument: the empty screen always uses the same three localized keys for title,
     * description and button label.
     */
    override fun emptyState(mapperInputData: Any?) = EmptyScreenUiState(
        title = formatSpannable("bonus.empty.title"),
        description = formatSpannable("bonus.empty.description"),
        buttonLabel = formatSpannable("bonus_comms.empty.button_label")
    )

    /** The screen's items from the combined sources of the active bonuses view model. */
    fun mapToUiState(
        totals: BonusAmounts,
        offers: List<BonusOffer>,
        config: UserFeatureBonusConfig,
        state: ActiveBonusesState,
        user: UserSession,
    ): ItemsWithEmptyState = toItemsWithEmptyState(
        ActiveBonusesScreenMapperInputModel(totals, offers.map { it.bonus }, config, state, user.accountId)
    )

    override fun mapInput(mapperInputData: Any?): Any? {
        // Any input that is not an ActiveBonusesScreenMapperInputModel fails this cast, and so
        // does null.
        val input = mapperInputData as ActiveBonusesScreenMapperInputModel
        val bonusAvailableAmountTotals = input.bonusAvailableAmountTotals
        val config = input.config

        // Tiles are added in a fixed order: sport and free-bet for every country, then casino,
        // virtual, loyalty and free spins as the country type allows. For Poland, casino is
        // skipped and loyalty is added. Because two tiles are always added, first() and last()
        // cannot throw and isFirst and isLast fall on different tiles. The flags are set only
        // after every add, so the last tile flagged is the one actually at the end.
        val bonusOverviews: List<BonusOverviewMapperInputModel> = buildList {
            add(
                BonusOverviewMapperInputModel(
                    bonusIcon = R.drawable.ic_overview_sport_logo,
                    bonusName = formatString("bonus.overview.sport"),
                    bonusAvailableAmountTotal = bonusAvailableAmountTotals.sportAmount,
                    config = config,
                    isFirst = false,
                    isLast = false,
                )
            )
            add(
                BonusOverviewMapperInputModel(
                    bonusIcon = R.drawable.ic_overview_free_bet_logo,
                    bonusName = formatString("bonus.overview.free-bet"),
                    bonusAvailableAmountTotal = bonusAvailableAmountTotals.freeBetAmount,
                    config = config,
                    isFirst = false,
                    isLast = false,
                )
            )
            // Casino is shown for every country type except Poland.
            invokeIf(userFeatureBonusConfigProvider.getCountryType() != CountryType.POLAND) {
                add(
                    BonusOverviewMapperInputModel(
                        bonusIcon = R.drawable.ic_overview_casino_logo,
                        bonusName = formatString("bonus.overview.casino"),
                        bonusAvailableAmountTotal = bonusAvailableAmountTotals.casinoAmount,
                        config = config,
                        isFirst = false,
                        isLast = false,
                    )
                )
            }
            // Virtual is left out for any country type whose isBetlerCountry is true. Its name is
            // upper-cased, unlike the other tile names.
            invokeIf(!userFeatureBonusConfigProvider.getCountryType().isBetlerCountry()) {
                add(
                    BonusOverviewMapperInputModel(
                        bonusIcon = R.drawable.ic_overview_virtual_logo,
                        bonusName = formatString("bonus.overview.virtual").uppercase(),
                        bonusAvailableAmountTotal = bonusAvailableAmountTotals.virtualAmount,
                        config = config,
                        isFirst = false,
                        isLast = false,
                    )
                )
            }
            // Loyalty is the Poland-only counterpart of the casino tile, so Poland never shows
            // both.
            invokeIf(userFeatureBonusConfigProvider.getCountryType() == CountryType.POLAND) {
                add(
                    BonusOverviewMapperInputModel(
                        bonusIcon = R.drawable.ic_overview_loyalty_logo,
                        bonusName = formatString("bonus.overview.loyalty"),
                        bonusAvailableAmountTotal = bonusAvailableAmountTotals.loyaltyTotal,
                        config = config,
                        isFirst = false,
                        isLast = false,
                    )
                )
            }
            // Free spins is added only for Romania, after every other tile that applies, so it
            // becomes the tile flagged isLast.
            invokeIf(userFeatureBonusConfigProvider.getCountryType() == CountryType.ROMANIA) {
                add(
                    BonusOverviewMapperInputModel(
                        bonusIcon = R.drawable.ic_overview_freespins_logo,
                        bonusName = formatString("local_bonus_comms.common.free_spins"),
                        bonusAvailableAmountTotal = bonusAvailableAmountTotals.freeSpinsAmount,
                        config = config,
                        isFirst = false,
                        isLast = false,
                    )
                )
            }
            // Flag the outer overviews so they get the edge spacing
            set(0, first().copy(isFirst = true))
            set(lastIndex, last().copy(isLast = true))
        }

        // Maps the tiles one to one through the span mapper, keeping their order.
        val bonusOverviewUiStates = bonusOverviews.map(bonusOverviewMapper::map)

        // For Serbia the additional-info mapper is not called. loadItems adds the additional-info
        // rows only when this value is non-null.
        val bonusAdditionalInfoUiState = invokeIf(userFeatureBonusConfigProvider.getCountryType() != CountryType.SERBIA) {
            bonusAdditionalInfoMapper.map(input)
        }

        // Bonuses for which activeBonusesMapper returns null are dropped from the list.
        val activeBonusesListUiState = buildList {
            addAll(
                input.bonuses.mapIndexedNotNull { index, bonus ->
                    val tableId = "bonus$index"
                    // tableId takes the bonus's position in input.bonuses before nulls are
                    // dropped. If the mapper returns null for the second of three bonuses, the
                    // kept ids are bonus0 and bonus2.
                    activeBonusesMapper.map(
                        ActiveBonusesMapperInputModel(
                            tableId = tableId,
                            bonus = bonus, config = config, state = input.state, userId = input.userId
                        )
                    )
                }
            )
        }

        return ActiveBonusesScreenUiState(
            bonusOverviews = bonusOverviewUiStates,
            bonusAdditionalInfo = bonusAdditionalInfoUiState,
            bonuses = activeBonusesListUiState
        )
    }

    /**
     * Expects the ActiveBonusesScreenUiState built by mapInput. Rows are built bonus by bonus, in
     * this order: header, optional progress, restrictions or spacing, optional details, footer and
     * bottom spacing.
     */
    override fun loadItems(source: Any?): List<Any> = buildList {
        val uiState = source as ActiveBonusesScreenUiState
        uiState.bonuses.forEachIndexed { index, activeBonusesListUiState ->
            activeBonusesListUiState as ActiveBonusesListUiState
            // The overview block and the additional info are added only while the first bonus is
            // handled, so they sit above it. When there are no bonuses, none of them is added and
            // the list comes out empty.
            if (index == 0) {
                add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = "bonusOverviewsTopMargin"))
                uiState.bonusOverviews.forEachIndexed { idx, bonusOverviewUiState ->
                    add(
                        ActiveBonusesViewType.BONUS_OVERVIEW.toAdapterItem(bonusOverviewUiState).withId("bonusOverview$idx")
                    )
                }
                // The overview rows are framed by 12 spacing rows above and below.
                add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = "bonusOverviewsBottomMargin"))

                // A label row is added whenever additional info exists. A description row is added
                // only when its description is non-null as well.
                val bonusAdditionalInfoUiState = uiState.bonusAdditionalInfo
                if (bonusAdditionalInfoUiState != null) {
                    add(
                        ActiveBonusesViewType.BONUS_ADDITIONAL_INFO.toAdapterItem(
                            bonusAdditionalInfoUiState.additionalInfoLabel,
                            "bonusAdditionalInfoLabel"
                        )
                    )
                    bonusAdditionalInfoUiState.additionalInfoDescription?.let { bonusAdditionalInfoDescription ->
                        add(
                            ActiveBonusesViewType.BONUS_ADDITIONAL_INFO_DESCRIPTION.toAdapterItem(bonusAdditionalInfoDescription)
                                .withId("bonusAdditionalInfoDescription")
                        )
                    }

                }
            }
            // Header
            add(
                ActiveBonusesViewType.HEADER.toAdapterItem(activeBonusesListUiState.headerUiState).withId("bonusHeader$index")
            )

            // Progress
            if (activeBonusesListUiState.progressUiState != null) {
                // The progress row is added only for bonuses that carry a progress state.
                add(
                    ActiveBonusesViewType.PROGRESS.toAdapterItem(activeBonusesListUiState.progressUiState).withId("bonusProgress$index")
                )
            }

            // Single line restrictions
            activeBonusesListUiState.singleLineRestrictionsUiState.let { singleLineRestrictionsUiStateChecked ->
                if (singleLineRestrictionsUiStateChecked != null) {
                    // Single-line restrictions, when present, sit directly below the header or the
                    // progress row.
                    add(
                        ActiveBonusesViewType.SINGLE_LINE_RESTRICTIONS.toAdapterItem(singleLineRestrictionsUiStateChecked)
                            .withId("bonusSingleLineRestrictions$index")
                    )
                } else {
                    // Without single-line restrictions, a 16 spacing row takes their place, so
                    // there is still a gap before whatever follows.
                    add(
                        ActiveBonusesViewType.SPACE_16_WITH_MARGIN.toAdapterItem(id = "bonusProgressMarginBottom$index")
                    )
                }
            }

            // Details
            activeBonusesListUiState.detailsUiState?.let { details ->
                add(
                    ActiveBonusesViewType.HEADING.toAdapterItem(details.howToUiState).withId("bonusHowTo$index")
                )
                // Restrictions
                add(ActiveBonusesViewType.SPACE_12_WITH_MARGIN.toAdapterItem(id = "bonusRestrictionsTopMargin"))
                // Each restriction row is followed by its own 6 spacing row, so n restrictions
                // give 2n rows between the 12 top spacing and the 26 spacing before the details
                // heading.
                details.restrictionUiStates.forEachIndexed { idx, restrictionUiState ->
                    add(
                        ActiveBonusesViewType.RESTRICTION.toAdapterItem(restrictionUiState).withId("restriction$idx")
                    )
                    add(ActiveBonusesViewType.SPACE_6_WITH_MARGIN.toAdapterItem(id = "bonusRestrictionsBottomMargin"))
                }
                // The details heading always follows the restrictions whenever details exist, even
                // if there are no restrictions.
                add(ActiveBonusesViewType.SPACE_26_WITH_MARGIN.toAdapterItem(id = "bonusDetailsTopMargin"))
                add(
                    ActiveBonusesViewType.HEADING.toAdapterItem(details.detailsUiState).withId("bonusDetails$index")
                )
                // Details breakdown
                details.additionalDetailsUiState?.let { additionalDetailsUiState ->
                    add(ActiveBonusesViewType.SPACE_6_WITH_MARGIN.toAdapterItem(id = "bonusDetailsBreakdownTopMargin"))
                    // Breakdown rows use the two-argument toAdapterItem, with an id built from the
                    // row's position within the breakdown.
                    additionalDetailsUiState.detailsBreakdownUiStates.forEachIndexed { idx, default ->
                        add(
                            ActiveBonusesViewType.DETAILS_BREAKDOWN.toAdapterItem(
                                default,
                                "bonusDetailsBreakdown$idx"
                            )
                        )
                    }
                    // A 12 spacing row separates the breakdown from the description, which is
                    // always present when the breakdown block is.
                    add(ActiveBonusesViewType.SPACE_12_WITH_MARGIN.toAdapterItem(id = "bonusDetailsBreakdownBottomMargin"))
                    add(
                        ActiveBonusesViewType.DESCRIPTION.toAdapterItem(additionalDetailsUiState.descriptionUiState)
                            .withId("description$index")
                    )
                    // The promotion name is optional. When it is present, a 16 spacing row is
                    // added above it.
                    additionalDetailsUiState.promotionNameUiState?.let { promotion ->
                        add(ActiveBonusesViewType.SPACE_16_WITH_MARGIN.toAdapterItem(id = "bonusPromotionNameTopMargin$index"))
                        add(
                            ActiveBonusesViewType.PROMOTION_NAME.toAdapterItem(promotion).withId("bonusPromotionName$index")
                        )
                    }
                }
                // This 16 spacing row before the footer is added only when details exist. Without
                // details, the footer follows the single-line restrictions row, or its spacing,
                // directly.
                add(ActiveBonusesViewType.SPACE_16_WITH_MARGIN.toAdapterItem(id = "bonusFooterTopMargin$index"))

            }
            // Footer
            add(
                ActiveBonusesViewType.FOOTER.toAdapterItem(activeBonusesListUiState.footerUiState).withId("bonusFooter$index")
            )
            // Bottom margin
            add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = "bonusBottomMargin$index"))
        }
    }
}
