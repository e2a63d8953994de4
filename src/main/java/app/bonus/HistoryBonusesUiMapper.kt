/*
 * Turns a user's past bonuses and expired promotions into a flat list of adapter rows for the
 * bonus history screen, with a localized empty state. mapToUiState packs its arguments into one
 * input model for the base mapper. mapInput converts each bonus and promotion through its injected
 * mapper and sorts the combined list. loadItems expects that resulting HistoryBonusesScreenUiState
 * and expands each entry into header, body and footer rows with stable ids.
 */
package app.bonus

import app.push.toAdapterItem
import app.push.withId
import app.featureflags3.UserFeatureBonusConfig
import app.navigation4.ItemsWithEmptyState
import app.user.session.UserSession
import base.list.BaseListMapper
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState
import bonus.Bonus
import com.norrivia.user.data.promotions.domain.model.Promotion
import bonus.history.ui.HistoryBonusesListUiState
import bonus.history.ui.ExpiredPromotionMapperInputModel
import bonus.history.ui.HistoryBonusesMapperInputModel
import bonus.history.ui.HistoryBonusesScreenMapperInputModel
import bonus.history.ui.HistoryBonusesScreenUiState
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.bonus.v3.history.adapter.model.HistoryBonusesViewType
import empty.screen.EmptyScreenUiState
import localization3.TextFormatter
import org.bouncycastle.crypto.engines.a_2

class HistoryBonusesUiMapper(
  localizationManager: TextFormatter,
  val historyBonusesMapper: BonusCardMapper,
  val expiredPromotionMapper: ExpiredPromotionMapper,
) : BaseListMapper(localizationManager, 0) {
  /**
   * Each entry gives rows in a fixed order: header, title and state label, then any detail rows,
   * then terms, promotion name, state footer and expired-promotion footer when present, and last a
   * spacer. Each id embeds the entry index, so ids stay unique across entries; for example, the
   * third entry's title gets "bonusTitle2". A source of any other type, or null, fails the cast.
   */
  override fun loadItems(source: Any?): List<Any> =
    buildList {
      val uiState = source as HistoryBonusesScreenUiState
      uiState.bonuses.forEachIndexed { index, historyBonusesListUiState ->
        historyBonusesListUiState as HistoryBonusesListUiState
        // The top spacer is added once, before the first entry, so an empty bonuses list yields no
        // rows at all, not even spacers.
        if (index == 0) {
          add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = "historyBonusesTopMargin"))
        }

        add(
          HistoryBonusesViewType
            .STATE_HEADER
            .toAdapterItem(historyBonusesListUiState.stateUiState)
            .withId("bonusStateHeader$index")
        )

        add(
          HistoryBonusesViewType
            .TITLE
            .toAdapterItem(historyBonusesListUiState.titleUiState)
            .withId("bonusTitle$index")
        )

        add(
          HistoryBonusesViewType
            .STATE_LABEL
            .toAdapterItem(historyBonusesListUiState.stateLabelUiState)
            .withId("bonusStateLabel$index")
        )

        // Detail ids carry both indexes, so the first detail of entry 2 becomes "bonusDetails2_0"
        // and cannot clash with entry 0's details.
        historyBonusesListUiState.detailsUiStates?.forEachIndexed { detailIndex, bonusDetailsBreakdownUiState ->
          add(
            HistoryBonusesViewType
              .HISTORY_DETAILS
              .toAdapterItem(bonusDetailsBreakdownUiState)
              .withId("bonusDetails${index}_$detailIndex")
          )
        }

        historyBonusesListUiState.termsAndConditionsUiState?.let {
          add(
            HistoryBonusesViewType
              .HISTORY_TERMS_AND_CONDITIONS
              .toAdapterItem(it)
              .withId("bonusTermsAndConditions$index")
          )
        }

        historyBonusesListUiState.promotionNameUiState?.let {
          add(
            HistoryBonusesViewType
              .PROMOTION_NAME
              .toAdapterItem(it)
              .withId("bonusPromotionName$index")
          )
        }

        historyBonusesListUiState.stateFooterUiState?.let {
          add(
            HistoryBonusesViewType
              .STATE_FOOTER
              .toAdapterItem(it)
              .withId("bonusStateFooter$index")
          )
        }

        historyBonusesListUiState.expiredPromotionFooterUiState?.let {
          add(
            HistoryBonusesViewType
              .EXPIRED_PROMOTION_FOOTER
              .toAdapterItem(it)
              .withId("expiredPromotionFooter$index")
          )
        }

        // Every entry, including the last, ends with its own spacer keyed by its index.
        add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = "historyBonusesBottomMargin$index"))
      }
    }

  /** The history screen's rows (or its empty state) for the user's finished bonuses and expired promotions. */
  fun mapToUiState(
    historyBonuses: List<*>,
    expiredPromotions: List<*>,
    config: UserFeatureBonusConfig,
    state: HistoryBonusesState,
    user: UserSession,
  ): ItemsWithEmptyState = toItemsWithEmptyState(
    HistoryBonusesScreenMapperInputModel(historyBonuses, expiredPromotions, config, state, user.accountId)
  )

  /**
   * Bonuses are mapped first and expired promotions are appended after them. The combined list is
   * then sorted with FieldComparator(0), so that comparator sets the final order, not the order of
   * insertion.
   */
  override fun mapInput(mapperInputData: Any?): Any? {
    val input = mapperInputData as HistoryBonusesScreenMapperInputModel
    return HistoryBonusesScreenUiState(
      bonuses = buildList {
        addAll(
          elements = input.bonuses
            .mapIndexed { index, bonus ->
              bonus as Bonus
              val bonusKeyPrefix = "bonus"
              // Every bonus gets the same config, state and userId. Only the tableId and the bonus
              // differ, and the tableId comes from the position and the "bonus" prefix.
              val bonusMapperInputModel = HistoryBonusesMapperInputModel(
                tableId = a_2.i(index, bonusKeyPrefix),
                bonus = bonus,
                config = input.config,
                state = input.state,
                userId = input.userId,
              )
              historyBonusesMapper.map(bonusMapperInputModel)
            }
        )

        // Each expired promotion must be a Promotion, or the cast throws.
        input.expiredPromotions.forEach {
          add(
            expiredPromotionMapper.map(
              input = ExpiredPromotionMapperInputModel(
                promotion = it as Promotion
              )
            )
          )
        }
      }.sortedWith(FieldComparator(0)),
    )
  }

  /**
   * The empty state ignores its argument and reads both texts from fixed localization keys.
   */
  override fun emptyState(mapperInputData: Any?) =
    EmptyScreenUiState(
      description = formatSpannable("bonus.history.empty.description"),
      buttonLabel = formatSpannable("bonus_comms.empty.button_label"),
    )
}
