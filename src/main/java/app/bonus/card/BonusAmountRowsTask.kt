/*
 * Builds one row of a bet-now bonus breakdown, either the amount won or the amount used. Callers
 * run each task as a function and must supply the shared rows list. All labels and amounts are
 * formatted through the detailsMapper's strings and resources, using the config's money format and
 * currency. The order in which tasks run is the order their rows appear.
 */
package app.bonus.card

import app.featureflags3.UserFeatureBonusConfig
import app.bonus.text.BonusTextUtils
import bonus.BetNowBonus
import bonus.ui.BonusDetailsBreakdownUiState
import app.di.CompactNumberFormatter

// Adds a single breakdown row to [rows]; the constructor used selects which one.
internal class BonusAmountRowsTask : () -> Boolean {
    /**
     * 0 adds the amount-won row; any other value, set to 1 by the first constructor, adds the
     * amount-used row.
     */
    private val index: Int
    /**
     * Shared output list that this task appends to; each call of invoke adds one more row, so
     * running a task twice gives a duplicate row.
     */
    private val rows: ArrayList<BonusDetailsBreakdownUiState>
    private val detailsMapper : BonusWonMapper
    private val bonusConfig: UserFeatureBonusConfig
    private val bonusInfo: BetNowBonus

    /**
     * Rows-first argument order selects the amount-used row (index 1). The two constructors take
     * the same types, so only the argument order picks the row.
     */
    constructor(
        rows: ArrayList<BonusDetailsBreakdownUiState>,
        detailsMapper: BonusWonMapper,
        bonusConfig: UserFeatureBonusConfig,
        bonusInfo: BetNowBonus,
    ) {
        index = 1
        this.rows = rows
        this.detailsMapper = detailsMapper
        this.bonusConfig = bonusConfig
        this.bonusInfo = bonusInfo
    }

    /**
     * BonusInfo-first argument order selects the amount-won row (index 0).
     */
    constructor(
        bonusInfo: BetNowBonus,
        rows: ArrayList<BonusDetailsBreakdownUiState>,
        detailsMapper: BonusWonMapper,
        bonusConfig: UserFeatureBonusConfig,
    ) {
        index = 0
        this.bonusInfo = bonusInfo
        this.rows = rows
        this.detailsMapper = detailsMapper
        this.bonusConfig = bonusConfig
    }

        /**
         * Returns the result of ArrayList.add, which is always true.
         */
        override fun invoke(): Boolean = when (index) {
            // If isPositive accepts the amount won, the label is bold and the amount uses
            // formatAmountText; otherwise, for example for a zero amount, the same label is muted
            // and the amount goes through formatAmountAlt.
            0 -> if (CompactNumberFormatter.isPositive(bonusInfo.amountWon)) {
                rows.add(BonusDetailsBreakdownUiState(
                    label = BonusTextUtils.styleAsBoldText(
                        detailsMapper.formatString("bonus.card.amount_won"),
                        detailsMapper.resProvider),
                    amount = BonusTextUtils.formatAmountText(
                        detailsMapper.localizationManager,
                        bonusConfig.moneyFormat.format(bonusInfo.amountWon),
                        bonusConfig.currency,
                        detailsMapper.resProvider,
                    ),

                    ))
            } else {
                // Muted variant: same localization key and money formatting as the bold branch,
                // only the styling calls differ.
                rows.add(BonusDetailsBreakdownUiState(
                    label = BonusTextUtils.styleAsMuted(
                        detailsMapper.formatString("bonus.card.amount_won"),
                        detailsMapper.resProvider),
                    amount = BonusTextUtils.formatAmountAlt(
                        detailsMapper.localizationManager,
                        bonusConfig.moneyFormat.format(bonusInfo.amountWon),
                        bonusConfig.currency,
                        detailsMapper.resProvider,
                    ),

                    ))
            }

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
