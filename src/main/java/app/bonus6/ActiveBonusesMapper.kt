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
import bonus.Bonus
import bonus.ui.BonusDetailsUiState
import bonus.ui.BonusFooterMapperInputModel
import bonus.ui.BonusFooterUiState
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import extensions.invokeIf
import localization3.TextFormatter

/**
 * Holds a header, progress and restriction mapper for each bonus kind, plus shared details and
 * footer mappers; localization goes to BaseUiMapper with flags 0.
 */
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
            DeferredBuilder(this, bonus, config, 20)() as BonusDetailsUiState
        }
    }

    fun mapFooter(tableId: String, bonus: Bonus, state: ActiveBonusesState, itemId: String): BonusFooterUiState {
        // Footer content is mapped whether or not the table is expanded; itemId is passed on
        // unchanged.
        val content = bonusFooterMapper.map(BonusFooterMapperInputModel(tableId, bonus, state, itemId))
        val isExpanded = state.expandedDetailsTableIds.contains(tableId)
        // An expanded table is shown with a rotation of 180 degrees.
        val rotation = if (state.expandedDetailsTableIds.contains(tableId)) 180.0f else 0.0f
        // The footer carries both the table id and the bonus id.
        return BonusFooterUiState(tableId, content, isExpanded, rotation, itemId, bonus.bonusId)
    }
}
