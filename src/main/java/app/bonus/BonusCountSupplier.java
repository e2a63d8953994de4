/*
 * Lazily renders a stored Integer count as styled text when invoke() is called. Case 0 styles it
 * as a title, and every other index styles it as secondary text.
 */
package app.bonus;

import app.bonus.text.BonusTextUtils;

import kotlin.jvm.functions.Function0;

public final class BonusCountSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    /**
     * Converted with String.valueOf, so a null count is shown as the text "null" instead of
     * raising an exception.
     */
    public final Integer count;
    public final HistoryBonusesDetailsMapper localizer;

    public BonusCountSupplier(Integer num, HistoryBonusesDetailsMapper it, int caseTag) {
        this.caseIndex = caseTag;
        this.count = num;
        this.localizer = it;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BonusTextUtils.styleAsTitle(String.valueOf(this.count), this.localizer.resProvider);
            case 1:
                return BonusTextUtils.styleAsSecondary(String.valueOf(this.count), this.localizer.resProvider);
            default:
                return BonusTextUtils.styleAsSecondary(String.valueOf(this.count), this.localizer.resProvider);
        }
    }
}
