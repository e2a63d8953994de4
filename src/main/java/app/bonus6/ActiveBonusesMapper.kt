/*
 * Turns one active bonus into a card state for the active bonuses list. map reads the bonus,
 * config and table id from its input model and skips honey token bonuses. It builds the header,
 * and adds wagering progress only for a wager-based ActiveBonus or a BonusWithOdds with a positive
 * required wager. Restrictions come from BonusCardTextSupplier, which is handed this mapper and a
 * kind number; details come from DeferredBuilder, and the footer from bonusFooterMapper. The
 * details, the footer's expanded flag and its rotation all depend on whether the table id is in
 * the state's expandedDetailsTableIds.
 */
package app.bonus6

import app.bonus.card.BingoBonusHeaderMapper
import app.bonus.card.BingoBonusSingleLineRestrictionsMapper
import app.bonus.card.BonusCardResourceMapper
import app.bonus.card.BonusDetailsMapper
import app.bonus.card.FreeBetBonusHeaderMapper
import app.bonus.card.FreeSpinsBonusHeaderMapper
import app.bonus.card.FreeSpinsBonusSingleLineRestrictionsMapper
import app.bonus.card.LabelFormatter
import app.bonus.card.LabelOnlyFormatter
import app.bonus.card.LabelResourceFormatter
import app.bonus.card.ResourceFormatter
import app.bonus.card.SportWageringBonusHeaderMapper
import app.bonus.card.SportWageringBonusProgressMapper
import app.bonus.card.SportWageringBonusSingleLineRestrictionsMapper
import app.bonus.card.StateResourceFormatter
import app.bonus.card.VirtualBonusHeaderMapper
import app.bonus.card.VirtualBonusProgressMapper
import app.bonus.card.VirtualBonusSingleLineRestrictionsMapper
import app.featureflags3.UserFeatureBonusConfig
import app.navigation.DeferredBuilder
import base.list.BaseUiMapper
import app.bonus.card.BonusCardTextSupplier
import app.featureflags3.numberFormat
import app.screen2.ActiveBonusesListUiState
import app.screen2.ActiveBonusesMapperInputModel
import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.Bonus
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import bonus.LoyaltyBonus
import bonus.ui.BonusHeaderUiState
import bonus.ui.ProgressUiState
import promotion.restriction.SingleLineRestrictionsUiState
import bonus.ui.BonusDetailsUiState
import bonus.ui.BonusFooterMapperInputModel
import bonus.ui.BonusFooterUiState
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import extensions.invokeIf
import localization3.TextFormatter

internal class ActiveBonusesMapper(
    localizationManager: TextFormatter,
    val freeBetBonusHeaderMapper: FreeBetBonusHeaderMapper,
    val freeBetBonusProgressMapper: LabelOnlyFormatter,
    val freeBetBonusSingleLineRestrictionsMapper: StateResourceFormatter,
    val sportWageringBonusHeaderMapper: SportWageringBonusHeaderMapper,
    val sportWageringBonusProgressMapper: SportWageringBonusProgressMapper,
    val sportWageringBonusSingleLineRestrictionsMapper: SportWageringBonusSingleLineRestrictionsMapper,
    val casinoBonusHeaderMapper: LabelResourceFormatter,
    val casinoBonusProgressMapper: LabelFormatter,
    val casinoBonusSingleLineRestrictionsMapper: ResourceFormatter,
    val freeSpinsBonusHeaderMapper: FreeSpinsBonusHeaderMapper,
    val freeSpinsBonusSingleLineRestrictionsMapper: FreeSpinsBonusSingleLineRestrictionsMapper,
    val bingoBonusHeaderMapper: BingoBonusHeaderMapper,
    val bingoBonusSingleLineRestrictionsMapper: BingoBonusSingleLineRestrictionsMapper,
    val virtualBonusHeaderMapper: VirtualBonusHeaderMapper,
    val virtualBonusProgressMapper: VirtualBonusProgressMapper,
    val virtualBonusSingleLineRestrictionsMapper: VirtualBonusSingleLineRestrictionsMapper,
    val bonusDetailsMapper: BonusDetailsMapper,
    val bonusFooterMapper: BonusCardResourceMapper,
) : BaseUiMapper(localizationManager, 0) {
    var isInitialized: Boolean = false

    // The single-line restrictions mappers under the names the bonus card text calls them by.
    val casinoRestrictionsMapper get() = casinoBonusSingleLineRestrictionsMapper
    val sportWageringRestrictionsMapper get() = sportWageringBonusSingleLineRestrictionsMapper
    // The sport bonus (BonusWithOdds) has no mapper of its own here: it is the wagering one's.
    val sportRestrictionsMapper get() = sportWageringBonusSingleLineRestrictionsMapper
    val virtualRestrictionsMapper get() = virtualBonusSingleLineRestrictionsMapper
    val freeSpinsRestrictionsMapper get() = freeSpinsBonusSingleLineRestrictionsMapper
    val freeBetRestrictionsMapper get() = freeBetBonusSingleLineRestrictionsMapper

    // Details are only mapped while the table is expanded.
    fun mapDetails(
        tableId: String,
        bonus: Bonus,
        state: ActiveBonusesState,
        config: UserFeatureBonusConfig,
    ): BonusDetailsUiState? {
        // A collapsed table yields null details instead of an empty state.
        // The details are the bonus details mapping DeferredBuilder runs for a kind past its own
        // branches (20).
        return state.expandedDetailsTableIds.contains(tableId).invokeIf {
            // The non-null cast means that a builder result of another type, or a null result,
            // throws rather than giving null details.
            DeferredBuilder(this, bonus, config, 20)() as BonusDetailsUiState
        }
    }

    /**
     * One active bonus's card: header, progress (wagering bonuses), the single-line restrictions
     * of its kind (BonusCardTextSupplier kinds 5-10), details and footer. A honey token bonus has
     * no card mappers here, so it gets no card (null).
     */
    fun map(input: ActiveBonusesMapperInputModel): ActiveBonusesListUiState? {
        val bonus = input.bonus
        val config = input.config
        val tableId = input.tableId
        if (bonus is HoneyTokenBonus) return null
        // A missing available amount is formatted as 0.0 with the config's number format, so the
        // header amount is always a formatted number, a space and the config's currency.
        val amount = config.numberFormat.format(bonus.amountAvailable ?: 0.0)
        // Tag and eligibility prefer the friendly texts, then fall back to the name and the
        // description, then to an empty string; the icon is left at 0.
        val header = BonusHeaderUiState(
            tag = bonus.promotionFriendlyName ?: bonus.name.orEmpty(),
            icon = 0,
            headerAmount = "$amount ${config.currency}",
            eligibility = bonus.bonusFriendlyDescription ?: bonus.bonusDescription.orEmpty(),
        )
        // The wagered and required pair exists only for a wager-based ActiveBonus or a
        // BonusWithOdds whose required wager is above 0.0. Any other kind gets null and so no
        // progress state. The first matching branch wins.
        val wagering: Pair<Double?, Double?>? = when (bonus) {
            is ActiveBonus -> if (bonus.isWagerBased) bonus.wageredAmount to bonus.requiredWager else null
            is BonusWithOdds -> if (bonus.requiredWager > 0.0) bonus.wageredAmount to bonus.requiredWager else null
            else -> null
        }
        // Progress is the wagered share of the required wager in percent, truncated by toInt: 30.0
        // wagered of 80.0 required gives 3000 / 80 = 37.5, shown as 37. A null or zero required
        // wager gives 0, and the non-null assertion only runs after required is known to be above
        // 0.0. Nothing caps the value, so 120.0 of 100.0 gives 120.
        val progress = wagering?.let { (wagered, required) ->
            ProgressUiState(
                progressAmountStart = config.numberFormat.format(wagered ?: 0.0),
                progressAmountEnd = config.numberFormat.format(required ?: 0.0),
                progress = if ((required ?: 0.0) > 0.0) ((wagered ?: 0.0) * 100 / required!!).toInt() else 0,
                betsMustSettleLabel = null,
                betsMustSettleIconRes = null,
                tableId = tableId,
            )
        }
        // The kind number follows the bonus type, and for BonusWithOdds it depends on whether a
        // required wager exists (6) or not (10). FreeSpinsBonus uses the supplier's default kind.
        // The nullable cast accepts the else branch's null, but a non-null result of another type
        // throws.
        val restrictions = when (bonus) {
            is ActiveBonus -> BonusCardTextSupplier(this, bonus, config, tableId, 5)()
            is BonusWithOdds -> BonusCardTextSupplier(this, bonus, config, tableId, if (bonus.requiredWager > 0.0) 6 else 10)()
            is LoyaltyBonus -> BonusCardTextSupplier(this, bonus, config, tableId, 7)()
            is FreeSpinsBonus -> BonusCardTextSupplier(this, bonus, config, tableId)()
            is BetNowBonus -> BonusCardTextSupplier(this, bonus, config, tableId, 9)()
            else -> null
        } as SingleLineRestrictionsUiState?
        return ActiveBonusesListUiState(
            headerUiState = header,
            progressUiState = progress,
            singleLineRestrictionsUiState = restrictions,
            detailsUiState = mapDetails(tableId, bonus, input.state, config),
            footerUiState = mapFooter(tableId, bonus, input.state, input.userId),
        )
    }

    /**
     * map calls this with input.userId as itemId, so on that path the footer's item id is the user
     * id, and bonus.bonusId is carried separately.
     */
    fun mapFooter(tableId: String, bonus: Bonus, state: ActiveBonusesState, itemId: String): BonusFooterUiState {
        // Footer content is mapped whether or not the table is expanded; itemId is passed on
        // unchanged.
        val content = bonusFooterMapper.map(BonusFooterMapperInputModel(tableId, bonus, state, itemId))
        // The expanded flag and the rotation come from the same lookup, so a collapsed table
        // always gets rotation 0.0f and isExpanded false.
        val isExpanded = state.expandedDetailsTableIds.contains(tableId)
        // An expanded table is shown with a rotation of 180 degrees.
        val rotation = if (state.expandedDetailsTableIds.contains(tableId)) 180.0f else 0.0f
        // The footer carries both the table id and the bonus id.
        return BonusFooterUiState(tableId, content, isExpanded, rotation, itemId, bonus.bonusId)
    }
}
