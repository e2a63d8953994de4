/*
 * Lazily builds one styled label for a bonus history card, chosen by caseIndex when invoke() runs.
 * Each case combines three choices. The first is a text key: wagering amount left, amount left,
 * amount won, spins left or tickets left. The second is the lookup method: localize, or
 * localizeSecondary for cases 22 to 25 and the default. The third is the style: bold for 1, 6, 9,
 * 14, 19 and 23, muted for all others. Only the mapper is stored, so every label is plain
 * localized text with no numeric part.
 */
package app.bonus;

import app.bonus.text.BonusTextUtils;

import kotlin.jvm.functions.Function0;

public final class GalveTraCardTextSupplier implements Function0 {
    // Selects which value invoke() produces.
    public final int caseIndex;
    /**
     * Source of the localized strings and of the resProvider handed to every styling call.
     */
    public final HistoryBonusesDetailsMapper localizer;

    public GalveTraCardTextSupplier(HistoryBonusesDetailsMapper it, int caseTag) {
        this.caseIndex = caseTag;
        this.localizer = it;
    }

    @Override
    public final Object invoke() {
        // Cases come in groups. 0–2, 5–7 and 13–15 give the wagering-left label styled muted,
        // bold, muted. Cases 3–4, 11–12, 16–17, 20 and 26 give the muted amount-won label through
        // localize.
        switch (this.caseIndex) {
            case 0:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 1:
                return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 2:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 3:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 4:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 5:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 6:
                return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 7:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            // Cases 8–10 switch the key to amount_left and keep the muted, bold, muted pattern of
            // the wagering groups.
            case 8:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.amount_left"), this.localizer.resProvider);
            case 9:
                return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.history_card.amount_left"), this.localizer.resProvider);
            case 10:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.amount_left"), this.localizer.resProvider);
            case 11:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 12:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 13:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 14:
                return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 15:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.wagering_amount_left"), this.localizer.resProvider);
            case 16:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 17:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            // Cases 18, 19 and 21 give the spins-left label, bold only for 19. Case 20, between
            // them, gives the muted amount-won label.
            case 18:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.spins_left"), this.localizer.resProvider);
            case 19:
                return BonusTextUtils.styleAsBoldText(this.localizer.localize("bonus.history_card.spins_left"), this.localizer.resProvider);
            case 20:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            case 21:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.history_card.spins_left"), this.localizer.resProvider);
            // Cases 22–24 give the tickets-left label styled muted, bold, muted, and the text now
            // comes from localizeSecondary instead of localize.
            case 22:
                return BonusTextUtils.styleAsMuted(this.localizer.localizeSecondary("bonus.history_card.tickets_left"), this.localizer.resProvider);
            case 23:
                return BonusTextUtils.styleAsBoldText(this.localizer.localizeSecondary("bonus.history_card.tickets_left"), this.localizer.resProvider);
            case 24:
                return BonusTextUtils.styleAsMuted(this.localizer.localizeSecondary("bonus.history_card.tickets_left"), this.localizer.resProvider);
            // Case 25 reads amount_won through localizeSecondary, while case 26 below reads the
            // same key through localize.
            case 25:
                return BonusTextUtils.styleAsMuted(this.localizer.localizeSecondary("bonus.card.amount_won"), this.localizer.resProvider);
            case 26:
                return BonusTextUtils.styleAsMuted(this.localizer.localize("bonus.card.amount_won"), this.localizer.resProvider);
            // Any index above 26, and any negative index, lands here and matches case 25: the
            // muted amount-won label from localizeSecondary.
            default:
                return BonusTextUtils.styleAsMuted(this.localizer.localizeSecondary("bonus.card.amount_won"), this.localizer.resProvider);
        }
    }
}
