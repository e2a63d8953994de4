/*
 * Builds one row of a loyalty bonus breakdown: the initial amount, the amount gained or the amount
 * used. The rows list is shared with whatever runs the tasks, so rows appear in the order the
 * tasks are invoked. Each row pairs a bold localized label with the amount formatted by the
 * config's money format and currency.
 */
package app.bonus.card

import app.featureflags3.UserFeatureBonusConfig
import app.bonus.text.BonusTextUtils
import bonus.LoyaltyBonus
import bonus.ui.BonusDetailsBreakdownUiState

// Adds a single breakdown row to [rows]; [index] selects which one.
internal class BonusDetailsRowsTask(
    private val rows: ArrayList<BonusDetailsBreakdownUiState>,
    private val detailsMapper : BonusWonMapper,
    private val bonusConfig: UserFeatureBonusConfig,
    private val bonusInfo: LoyaltyBonus,
    private val index: Int,
    ): () -> Boolean {

        /**
         * Returns ArrayList.add's result, which is always true; each call appends one row, so
         * repeated calls add duplicates.
         */
        override fun invoke(): Boolean = when (index) {
            // Index 0 adds the initial amount.
            0 -> rows.add(BonusDetailsBreakdownUiState(
                label = BonusTextUtils.styleAsBoldText(
                    detailsMapper.formatString("bonus.card.details_initial_amount"),
                    detailsMapper.resProvider),
                amount = BonusTextUtils.formatAmountLabel(
                    detailsMapper.localizationManager,
                    bonusConfig.moneyFormat.format(bonusInfo.initialAmount),
                    bonusConfig.currency,
                    detailsMapper.resProvider,
                ),

                ))

            // Index 1 adds the amount gained; any other index, including negative ones, falls
            // through to the amount-used row below.
            1 -> rows.add(BonusDetailsBreakdownUiState(
                label = BonusTextUtils.styleAsBoldText(
                    detailsMapper.formatString("bonus.card.details_amount_gained"),
                    detailsMapper.resProvider),
                amount = BonusTextUtils.formatAmountLabel(
                    detailsMapper.localizationManager,
                    bonusConfig.moneyFormat.format(bonusInfo.amountGained),
                    bonusConfig.currency,
                    detailsMapper.resProvider,
                ),

                ))
            else -> rows.add(BonusDetailsBreakdownUiState(
                label = BonusTextUtils.styleAsBoldText(
                    detailsMapper.formatString("bonus.card.details_amount_used"),
                    detailsMapper.resProvider),
                amount = BonusTextUtils.formatAmountLabel(
                    detailsMapper.localizationManager,
                    bonusConfig.moneyFormat.format(bonusInfo.amountUsed),
                    bonusConfig.currency,
                    detailsMapper.resProvider,
                ),

                ))
        }


    }
