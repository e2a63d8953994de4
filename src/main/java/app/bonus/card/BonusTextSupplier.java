/*
 * Appends bullet text from the owning StateResourceFormatter's resProvider to a shared
 * SpannableStringBuilder and returns that builder, which append hands back as its receiver.
 */
package app.bonus.card;

import android.text.SpannableStringBuilder;
import app.bonus.text.BonusTextUtils;
import kotlin.jvm.functions.Function0;

public final class BonusTextSupplier implements Function0 {
    public final int kind;
    /**
     * Owned by the caller and mutated on each invoke, so repeated calls stack bullets.
     */
    public final SpannableStringBuilder builder;
    public final StateResourceFormatter owner;

    public BonusTextSupplier(SpannableStringBuilder spannableStringBuilder, StateResourceFormatter stateResourceFormatter, int observableState) {
        this.kind = observableState;
        this.builder = spannableStringBuilder;
        this.owner = stateResourceFormatter;
    }

    // Every variant appends the formatter's bullet text.
    @Override
    public final Object invoke() {
        // Kinds 0, 1 and the default run the same append, so kind changes nothing in the outcome;
        // resProvider is read fresh on every call.
        switch (this.kind) {
            case 0:
                SpannableStringBuilder append = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append;
            case 1:
                SpannableStringBuilder append2 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append2;
            default:
                SpannableStringBuilder append3 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append3;
        }
    }
}
