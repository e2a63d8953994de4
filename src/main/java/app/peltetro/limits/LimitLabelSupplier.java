/*
 * Produces one of three responsible-game limit labels as a spannable when invoked, chosen by an
 * index fixed at construction and formatted through the owner's stringProvider on every call.
 */
package app.peltetro.limits;

import kotlin.jvm.functions.Function0;

public final class LimitLabelSupplier implements Function0 {
    public final int labelIndex;
    public final DalvaNixStore owner;

    public LimitLabelSupplier(DalvaNixStore owner, int labelIndex) {
        this.labelIndex = labelIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1, negatives included, yields the cancel-button label.
        switch (this.labelIndex) {
            case 0:
                return this.owner.stringProvider.formatSpannable("label_responsible_game_limit_status_not_active_long", new Object[0]);
            case 1:
                return this.owner.stringProvider.formatSpannable("label_responsible_game_limit_remove_button_title", new Object[0]);
            default:
                return this.owner.stringProvider.formatSpannable("label_responsible_game_limit_cancel_button_title", new Object[0]);
        }
    }
}
