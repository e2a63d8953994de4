/*
 * Lazily turns a stored double into display text, with caseIndex choosing both the formatting and
 * the type that source must have. Cases 0–3 cast source to HistoryBonusesDetailsMapper and return
 * styled text. Every other index casts it to UserFeatureAccountConfig and formats the value as
 * money. A source of the wrong type for the chosen case fails with ClassCastException only when
 * invoke() runs, not at construction.
 */
package app.bonus;

import app.bonus.text.BonusTextUtils;
import app.di.CompactNumberFormatter;
import app.featureflags3.UserFeatureAccountConfig;
import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;

public final class BonusFormattedValueSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    /**
     * Cases 0–2 truncate this value toward zero with an int cast, so 3.9 shows as 3 and -2.7 as
     * -2. Values beyond the int range saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public final double value;
    // A HistoryBonusesDetailsMapper for cases 0-3, a UserFeatureAccountConfig otherwise.
    public final Object source;

    public BonusFormattedValueSupplier(double d, int caseTag, Object source) {
        this.caseIndex = caseTag;
        this.value = d;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BonusTextUtils.styleAsSecondary(String.valueOf((int) this.value), ((HistoryBonusesDetailsMapper) this.source).resProvider);
            case 1:
                return BonusTextUtils.styleAsTitle(String.valueOf((int) this.value), ((HistoryBonusesDetailsMapper) this.source).resProvider);
            case 2:
                return BonusTextUtils.styleAsSecondary(String.valueOf((int) this.value), ((HistoryBonusesDetailsMapper) this.source).resProvider);
            case 3:
                // Here the value only decides bold versus muted. The label comes from
                // localizeSecondary and does not include the number.
                if (CompactNumberFormatter.isPositive(this.value)) {
                    return BonusTextUtils.styleAsBoldText(((HistoryBonusesDetailsMapper) this.source).localizeSecondary("bonus.card.amount_won"), ((HistoryBonusesDetailsMapper) this.source).resProvider);
                }
                return BonusTextUtils.styleAsMuted(((HistoryBonusesDetailsMapper) this.source).localizeSecondary("bonus.card.amount_won"), ((HistoryBonusesDetailsMapper) this.source).resProvider);

            default:
                return CommonUtils.formatMoneyWithConfig(this.value, (UserFeatureAccountConfig) this.source, false, 6);
        }
    }
}
