/*
 * Lazily appends bullet text, built by BonusTextUtils.createBulletText from the owning
 * DetailResourceFormatter's resProvider, to a shared SpannableStringBuilder and returns that same
 * builder.
 */
package app.bonus.card;

import android.text.SpannableStringBuilder;
import app.bonus.text.BonusTextUtils;
import kotlin.jvm.functions.Function0;

public final class BonusDescriptionSupplier implements Function0 {
    /**
     * Branch selector; values 0 to 3 and anything else all reach the same append.
     */
    public final int kind;
    /**
     * Shared with the caller; each invoke mutates it, so two calls add two bullets.
     */
    public final SpannableStringBuilder builder;
    public final DetailResourceFormatter owner;

    public BonusDescriptionSupplier(SpannableStringBuilder spannableStringBuilder, DetailResourceFormatter detailResourceFormatter, int observableState) {
        this.kind = observableState;
        this.builder = spannableStringBuilder;
        this.owner = detailResourceFormatter;
    }

    // Every variant appends the formatter's bullet text.
    @Override
    public final Object invoke() {
        // The resProvider is read when invoke runs, not at construction, so it reflects the
        // owner's field at call time. Since SpannableStringBuilder.append returns its receiver,
        // the returned object is builder itself.
        switch (this.kind) {
            case 0:
                SpannableStringBuilder append = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append;
            case 1:
                SpannableStringBuilder append2 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append2;
            case 2:
                SpannableStringBuilder append3 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append3;
            case 3:
                SpannableStringBuilder append4 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append4;
            default:
                SpannableStringBuilder append5 = this.builder.append((CharSequence) BonusTextUtils.createBulletText(this.owner.resProvider));
                return append5;
        }
    }
}
