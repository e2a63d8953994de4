/*
 * Produces one of three history-card state texts through the owning BonusDetailItem's
 * formatSpannable, chosen by kind.
 */
package app.bonus.card;

import kotlin.jvm.functions.Function0;

public final class BonusStateSupplier implements Function0 {
    public final int kind;
    public final BonusDetailItem owner;

    public BonusStateSupplier(BonusDetailItem bonusDetailItem, int observableState) {
        this.kind = observableState;
        this.owner = bonusDetailItem;
    }

    @Override
    public final Object invoke() {
        // 0 gives completed, 1 gives expired, and every other value, negatives included, gives
        // lost; for example kind 5 yields the lost key.
        switch (this.kind) {
            case 0:
                return this.owner.formatSpannable("bonus.history_card.state.completed");
            case 1:
                return this.owner.formatSpannable("bonus.history_card.state.expired");
            default:
                return this.owner.formatSpannable("bonus.history_card.state.lost");
        }
    }
}
