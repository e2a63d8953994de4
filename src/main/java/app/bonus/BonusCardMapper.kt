/*
 * Turns one bonus-history input into the card's UI state. The bonus state is first reduced to a
 * kind (0, 1 or 2), and that kind picks the colour and feeds the tag, date, state-text and footer
 * suppliers. The detail rows and promotion name come from BonusDetailsSupplier, given this mapper
 * and the input, with index 0 and index 1. The injected mappers are public so those suppliers can
 * read them, and historyBonusesDetailsMapper also supplies the theme resolver used for the colour.
 */
package app.bonus

import app.bonus.card.BonusDateSupplier
import app.bonus.card.BonusListItem
import app.bonus.card.BonusStateSupplier
import app.bonus.card.BonusTagSupplier
import app.bonus.card.GalveTraDescriptionSupplier
import bonus.history.ui.BonusTermsAndConditionsUiState
import bonus.history.ui.HistoryBonusesListUiState
import bonus.history.ui.HistoryBonusesMapperInputModel
import bonus.ui.BonusPromotionNameUiState
import bonus.ui.BonusStateFooterContentUiState
import bonus.ui.BonusStateFooterUiState
import bonus.ui.BonusStateLabelUiState
import bonus.ui.BonusStateUiState
import bonus.ui.BonusTitleUiState
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import app.bonus.card.BonusDetailItem
import app.bonus.card.BonusSummaryItem
import app.bonus.card.LocalizedResourceHolder
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Holds the collaborators the suppliers read. Several parameter names do not match their types
 * (bonusStateMapper is a BonusSummaryItem, bonusStateFooterMapper a BonusDetailItem,
 * bonusPromotionNameMapper a BonusListItem), so go by the type when wiring them.
 */
class BonusCardMapper(
    localizationManager: TextFormatter,
    val bonusStateMapper: BonusSummaryItem,
    val historyBonusesDetailsMapper: HistoryBonusesDetailsMapper,
    val bonusTermsAndConditionsMapper: BonusTermsAndConditionsMapper,
    val bonusPromotionNameMapper: BonusListItem,
    val bonusStateLabelMapper: LocalizedResourceHolder,
    val bonusStateFooterMapper: BonusDetailItem,
): BaseUiMapper(localizationManager, 0) {

    /**
     * One history card: the state tag, colour and end date, the title, the state label, the detail
     * rows and promotion name (BonusDetailsSupplier), the terms link when the bonus has one, and for
     * an expired or lost bonus the footer with its description.
     */
    fun map(input: HistoryBonusesMapperInputModel): HistoryBonusesListUiState {
        val bonus = input.bonus
        // 0 completed, 1 expired, anything else lost: the kinds of the tag, state and date suppliers.
        val stateKind = when (bonus.state) {
            BonusState.COMPLETE -> 0
            BonusState.EXPIRED -> 1
            else -> 2
        }
        // One colour per kind, resolved through the details mapper's resProvider. The same value
        // tints the tag background and the footer icon, so changing it here changes both.
        val stateColor = historyBonusesDetailsMapper.resProvider.resolveColor(
            when (stateKind) {
                0 -> 2130970943
                1 -> 2130969141
                else -> 2130970935
            },
        )
        // Built once and shared by the state label and the footer text, so both always show the
        // same string.
        val stateText = BonusStateSupplier(bonusStateFooterMapper, stateKind).invoke() as CharSequence
        // A card counts as expanded when its tableId is in the state's set of expanded ids. This
        // flag drives isTableExpanded and the 180f/0f rotation.
        val isExpanded = input.tableId in input.state.expandedDetailsTableIds
        // BonusDetailsSupplier returns Any, so the casts tie index 0 to the row list and index 1
        // to the promotion-name state; swapping the indexes throws ClassCastException. The terms
        // entry is null when termsAndConditionsHtml is null. A completed bonus (kind 0) gets no
        // footer. For the other kinds the description supplier gets stateKind - 1, so expired
        // passes 0 and lost passes 1.
        return HistoryBonusesListUiState(
            stateUiState = BonusStateUiState(
                stateTag = BonusTagSupplier(bonusStateMapper, stateKind).invoke() as CharSequence,
                stateBgColor = stateColor,
                date = BonusDateSupplier(bonus, stateKind).invoke() as CharSequence,
            ),
            titleUiState = BonusTitleUiState(bonus.name.orEmpty()),
            stateLabelUiState = BonusStateLabelUiState(stateText),
            detailsUiStates = BonusDetailsSupplier(this, input, 0).invoke() as List<*>,
            termsAndConditionsUiState = bonus.termsAndConditionsHtml?.let {
                BonusTermsAndConditionsUiState(bonusTermsAndConditionsMapper.localize("bonus.card.terms_and_conditions"), it)
            },
            promotionNameUiState = BonusDetailsSupplier(this, input, 1).invoke() as BonusPromotionNameUiState,
            stateFooterUiState = if (stateKind == 0) null else BonusStateFooterUiState(
                iconColor = stateColor,
                tableId = input.tableId,
                bonusStateFooterContentUiState = BonusStateFooterContentUiState(
                    bonusStateText = stateText,
                    details = GalveTraDescriptionSupplier(bonusStateLabelMapper, stateKind - 1).invoke() as CharSequence,
                ),
                isTableExpanded = isExpanded,
                rotation = if (isExpanded) 180f else 0f,
                userId = input.userId,
                bonusId = bonus.bonusId,
            ),
        )
    }
}
