/*
 * Turns one ActiveBonus into a labelled money row and appends it to a caller-owned list of
 * BonusDetailsBreakdownUiState. Each instance acts as a function: invoking it picks a row from the
 * kind number fixed at construction and returns whatever rows.add reports. Labels come from
 * context.localize keys, styled through context.resources. Amounts go through
 * currencyFormat.moneyFormat and currency and then one of context.formatter's helpers. The
 * bonus-first constructor sets kind to -1, so invoke falls through to the amount-won row. Each
 * call appends to the end of the list, so rows appear in the order the builders are invoked.
 */
package app.bonus.card

import android.text.SpannedString
import app.bonus.text.formatAmountAlt
import app.bonus.text.formatAmountText
import app.bonus.text.formatPositiveAmount
import app.bonus.text.styleAsBoldText
import app.bonus.text.styleAsMuted
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.ActiveBonus
import bonus.ui.BonusDetailsBreakdownUiState

/**
 * Builds the rows of the bonus card details breakdown.
 */
class BonusCardRowBuilder(
    private val rows: MutableList<BonusDetailsBreakdownUiState>,
    private val context: BonusWonMapper,
    private val currencyFormat: UserFeatureBonusConfig,
    private val bonus: ActiveBonus,
    private val kind: Int,
) : () -> Boolean {

    /** The amount-won row alone, with the bonus first (as the free spins rows builder takes it). */
    constructor(
        bonus: ActiveBonus,
        rows: MutableList<BonusDetailsBreakdownUiState>,
        context: BonusWonMapper,
        currencyFormat: UserFeatureBonusConfig,
    ) : this(rows, context, currencyFormat, bonus, -1)

    /**
     * Adds one row by kind, numbered as the sport and virtual rows tasks number theirs: 0 initial
     * amount, 1 amount gained, 2 amount used; the bonus-first constructor adds the amount won.
     */
    override fun invoke(): Boolean = when (kind) {
        0 -> addInitialAmount()
        1 -> addAmountGained()
        2 -> addAmountUsed()
        else -> addIfPositive()
    }

    // Always adds the amount-won row; its styling depends on whether the amount is positive.
    fun addIfPositive(): Boolean {
        // Only the styling differs between the branches: a positive gain gets a bold label and
        // formatPositiveAmount, and anything else, zero included, gets a muted label and
        // formatAmountAlt. Both branches format the same bonus.amountGained under the same key.
        if (CompactNumberFormatter.isPositive(bonus.amountGained)) {
            val label: SpannedString =
                context.localize("bonus.card.amount_won").styleAsBoldText(context.resources)
            val value = context.formatter.formatPositiveAmount(
                amount = currencyFormat.moneyFormat.format(bonus.amountGained),
                currency = currencyFormat.currency,
                themeResolver = context.resources
            )
            // The Boolean handed back here, and by every adder below, is the list's own add
            // result, which invoke passes on unchanged.
            return rows.add(
                BonusDetailsBreakdownUiState(
                    label = label,
                    amount = value
                )
            )
        } else {
            val label: SpannedString =
                context.localize("bonus.card.amount_won").styleAsMuted(context.resources)
            val valueText = context.formatter.formatAmountAlt(
                amount = currencyFormat.moneyFormat.format(bonus.amountGained),
                currency = currencyFormat.currency,
                themeResolver = context.resources
            )
            return rows.add(
                BonusDetailsBreakdownUiState(
                    label = label,
                    amount = valueText
                )
            )
        }
    }

    /**
     * Unlike the amount-won row, the three detail rows use a bold label and formatAmountText
     * whatever the sign of the amount.
     */
    fun addInitialAmount(): Boolean {
        val label =
            context.localize("bonus.card.details_initial_amount").styleAsBoldText(context.resources)
        val value = context.formatter.formatAmountText(
            amount = currencyFormat.moneyFormat.format(bonus.initialAmount),
            currency = currencyFormat.currency,
            themeResolver = context.resources
        )
        return rows.add(
            BonusDetailsBreakdownUiState(
                label = label,
                amount = value
            )
        )
    }

    /**
     * Has the same shape as addInitialAmount, but reads bonus.amountUsed under the amount-used
     * key.
     */
    fun addAmountUsed(): Boolean {
        val label =
            context.localize("bonus.card.details_amount_used").styleAsBoldText(context.resources)
        val value = context.formatter.formatAmountText(
            amount = currencyFormat.moneyFormat.format(bonus.amountUsed),
            currency = currencyFormat.currency,
            themeResolver = context.resources
        )
        return rows.add(
            BonusDetailsBreakdownUiState(
                label = label,
                amount = value
            )
        )
    }

    /**
     * Reads the same bonus.amountGained as the amount-won row but skips the sign check, so a zero
     * or negative gain still gets the bold label and plain formatting.
     */
    fun addAmountGained(): Boolean {
        val label =
            context.localize("bonus.card.details_amount_gained").styleAsBoldText(context.resources)
        val value = context.formatter.formatAmountText(
            amount = currencyFormat.moneyFormat.format(bonus.amountGained),
            currency = currencyFormat.currency,
            themeResolver = context.resources
        )
        return rows.add(
            BonusDetailsBreakdownUiState(
                label = label,
                amount = value
            )
        )
    }
}
