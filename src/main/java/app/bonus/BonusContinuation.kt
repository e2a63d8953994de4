/*
 * Produces the won-amount text of a free-spins bonus as a no-argument function, so it can be
 * handed to BonusTextUtils.resolveOutcome as one of three variants. At index 0 a positive
 * amountWon is styled here, with a typeface-metric span and a colour span over "amount currency".
 * A non-positive amount at index 0, and every other index, goes through
 * BonusTextUtils.formatAmountWithCurrency with the same money format and currency.
 */
package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import app.text.spans.TypefaceMetricSpan
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import bonus.FreeSpinsBonus

/**
 * The bonus, config and details mapper are only read. The index is fixed per instance and picks
 * the branch in invoke.
 */
class BonusContinuation(
    val config: UserFeatureBonusConfig,
    val bonus: FreeSpinsBonus,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    /**
     * Takes the bonus before the config and fixes the index at 0. BonusDetailsSupplier uses it for
     * the first of the three variants it passes to resolveOutcome.
     */
    constructor(
        bonus: FreeSpinsBonus,
        config: UserFeatureBonusConfig,
        mapper: HistoryBonusesDetailsMapper,
    ) : this(config, bonus, mapper, 0)

    override fun invoke(): CharSequence {
        when (index) {
            0 -> {
                // Only a positive amount gets the custom spans; any other result of isPositive
                // falls through to the shared formatter.
                if (CompactNumberFormatter.isPositive(bonus.amountWon)) {
                    val amount = bonus.amountWon
                    val formattedAmount = config.moneyFormat.format(amount)
                    val currency = config.currency
                    val resProvider = mapper.resProvider
                    val builder = SpannableStringBuilder()
                    val spans = arrayOf<Any>(
                        TypefaceMetricSpan(
                            resProvider.getTypeface(2130970467),
                            resProvider.getDimensionPixelSize2(2131166178),
                        ),
                        ForegroundColorSpan(resProvider.getColor(2130970941)),
                    )
                    // The builder is new, so start is 0 and the spans run over the whole appended
                    // text.
                    val start = builder.length
                    builder.append("$formattedAmount $currency")
                    // Every span covers the whole "amount currency" text
                    for (span in spans) {
                        builder.setSpan(span, start, builder.length, 17)
                    }
                    // Returns an immutable SpannedString of the text and its spans, not the
                    // mutable builder.
                    return SpannedString(builder)
                } else {
                    val amount = bonus.amountWon
                    return BonusTextUtils.formatAmountWithCurrency(
                        config.moneyFormat.format(amount),
                        config.currency,
                        mapper.resProvider,
                    )
                }
            }
            // Index 1, and every index above it, gives the same plain formatted text as the
            // non-positive case of index 0.
            1 -> {
                return BonusTextUtils.formatAmountWithCurrency(
                    config.moneyFormat.format(bonus.amountWon),
                    config.currency,
                    mapper.resProvider,
                )
            }
            else -> {
                return BonusTextUtils.formatAmountWithCurrency(
                    config.moneyFormat.format(bonus.amountWon),
                    config.currency,
                    mapper.resProvider,
                )
            }
        }
    }
}
