/*
 * Yields a history-card tag string from the owning BonusSummaryItem's formatString, with kind
 * picking the key.
 */
package app.bonus.card;

import kotlin.jvm.functions.Function0;

public final class BonusTagSupplier implements Function0 {
    public final int kind;
    public final BonusSummaryItem owner;

    public BonusTagSupplier(BonusSummaryItem bonusSummaryItem, int observableState) {
        this.kind = observableState;
        this.owner = bonusSummaryItem;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects completed and 1 expired; any other int, such as 2 or -1, falls to the
        // lost tag.
        switch (this.kind) {
            case 0:
                return this.owner.formatString("bonus.history_card.completed_tag");
            case 1:
                return this.owner.formatString("bonus.history_card.expired_tag");
            default:
                return this.owner.formatString("bonus.history_card.lost_tag");
        }
    }
}
