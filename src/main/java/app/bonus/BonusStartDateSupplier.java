/*
 * Lazily maps a BetNowBonus's getEmptyAt() value to a date text through the mapper, with caseIndex
 * choosing the wording when invoke() runs.
 */
package app.bonus;

import bonus.BetNowBonus;

import kotlin.jvm.functions.Function0;

public final class BonusStartDateSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    public final HistoryBonusesDetailsMapper localizer;
    public final BetNowBonus item;

    public BonusStartDateSupplier(HistoryBonusesDetailsMapper it, BetNowBonus betNowBonus, int caseTag) {
        this.caseIndex = caseTag;
        this.localizer = it;
        this.item = betNowBonus;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the completed form and 1 the expired form. Any other index gives the lost
        // form.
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
