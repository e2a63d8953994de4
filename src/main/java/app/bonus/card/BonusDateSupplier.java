/*
 * Supplies, on each invoke, the result of c_2.n applied to the pattern "dd.MM.yyyy." and the
 * bonus's date.
 */
package app.bonus.card;

import bonus.Bonus;
import kotlin.jvm.functions.Function0;

public final class BonusDateSupplier implements Function0 {
    public final int kind;
    public final Bonus bonus;

    public BonusDateSupplier(Bonus bonus, int observableState) {
        this.kind = observableState;
        this.bonus = bonus;
    }

    // Formats the bonus date with the given pattern.
    @Override
    public final Object invoke() {
        // Branches 0, 1 and default make the identical call, so kind has no effect on the result;
        // the pattern keeps its trailing dot.
        switch (this.kind) {
            case 0:
                return androidx.camera.core.c_2.n("dd.MM.yyyy.", this.bonus.getDate());
            case 1:
                return androidx.camera.core.c_2.n("dd.MM.yyyy.", this.bonus.getDate());
            default:
                return androidx.camera.core.c_2.n("dd.MM.yyyy.", this.bonus.getDate());
        }
    }
}
