/*
 * Lazily produces one display value for a FreeSpinsBonus when invoke() is called, with caseIndex
 * choosing which value it is. Case 0 gives a styled amount-won label, and the other indexes map
 * getEmptyAt() to a completed, expired or lost date text.
 */
package app.bonus;

import app.bonus.text.BonusTextUtils;
import app.di.CompactNumberFormatter;
import bonus.FreeSpinsBonus;

import kotlin.jvm.functions.Function0;

public final class BonusCardValueSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    /**
     * Supplies the strings, the date mapping and the resProvider used by every case.
     */
    public final HistoryBonusesDetailsMapper localizer;
    public final FreeSpinsBonus item;

    public BonusCardValueSupplier(HistoryBonusesDetailsMapper it, FreeSpinsBonus freeSpinsBonus, int caseTag) {
        this.caseIndex = caseTag;
        this.localizer = it;
        this.item = freeSpinsBonus;
    }

    @Override
    public final Object invoke() {
        // 1 maps to the completed date and 2 to the expired date. Any index other than 0, 1 or 2
        // falls through to the lost date.
        switch (this.caseIndex) {
            case 0:
                // Bold when isPositive holds for getAmountWon(), muted otherwise. Both branches
                // use the same localized key.
                if (CompactNumberFormatter.isPositive(this.item.getAmountWon())) {
                    return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
                }
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 1:
                return this.localizer.mapDateCompleted(this.item.getEmptyAt());
            case 2:
                return this.localizer.mapDateExpired(this.item.getEmptyAt());
            default:
                return this.localizer.mapDateLost(this.item.getEmptyAt());
        }
    }

    /**
     * Argument order is reversed relative to the three-argument constructor; caseIndex is always 0
     * here.
     */
    public BonusCardValueSupplier(FreeSpinsBonus freeSpinsBonus, HistoryBonusesDetailsMapper it) {
        this.caseIndex = 0;
        this.item = freeSpinsBonus;
        this.localizer = it;
    }
}
