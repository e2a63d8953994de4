/*
 * Lazily maps the getEmptyAt() value of a BingoBonusDetails to one of three date texts through the
 * mapper, chosen by caseIndex when invoke() runs.
 */
package app.bonus;

import bonus.BingoBonusDetails;

import kotlin.jvm.functions.Function0;

public final class BonusExpiryDateSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    public final HistoryBonusesDetailsMapper localizer;
    public final BingoBonusDetails item;

    public BonusExpiryDateSupplier(HistoryBonusesDetailsMapper it, BingoBonusDetails bingoBonusDetails, int caseTag) {
        this.caseIndex = caseTag;
        this.localizer = it;
        this.item = bingoBonusDetails;
    }

    @Override
    public final Object invoke() {
        // 0 selects mapDateCompleted and 1 selects mapDateExpired. Any other index selects
        // mapDateLost, and every case reads the same getEmptyAt() value.
        switch (this.caseIndex) {
            case 0:
                return this.localizer.mapDateCompleted(this.item.getEmptyAt());
            case 1:
                return this.localizer.mapDateExpired(this.item.getEmptyAt());
            default:
                return this.localizer.mapDateLost(this.item.getEmptyAt());
        }
    }
}
