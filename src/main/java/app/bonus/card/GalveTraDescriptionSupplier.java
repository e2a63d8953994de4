/*
 * Builds a styled history-card description: it localizes a key through the owning
 * LocalizedResourceHolder, passes the text with resProvider to BonusTextUtils.appendStyledText on
 * a new builder, and returns it as a SpannedString.
 */
package app.bonus.card;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import app.bonus.text.BonusTextUtils;
import kotlin.jvm.functions.Function0;

public final class GalveTraDescriptionSupplier implements Function0 {
    public final int kind;
    public final LocalizedResourceHolder owner;

    public GalveTraDescriptionSupplier(LocalizedResourceHolder localizedResourceHolder, int observableState) {
        this.kind = observableState;
        this.owner = localizedResourceHolder;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks the expired description; any other value, such as 1 or 7, picks the lost
        // one.
        switch (this.kind) {
            case 0:
                LocalizedResourceHolder localizedResourceHolder = this.owner;
                // A fresh builder per call keeps results independent, and wrapping it in
                // SpannedString gives the caller an immutable value.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String strLocalize = localizedResourceHolder.localize("bonus.history_card.expired.description");
                // The two numeric arguments are fixed and identical in both branches; only the
                // localized text differs.
                BonusTextUtils.appendStyledText(spannableStringBuilder, 2130970664, 2131166177, strLocalize, localizedResourceHolder.resProvider);
                return new SpannedString(spannableStringBuilder);
            default:
                LocalizedResourceHolder localizedResourceHolder2 = this.owner;
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                String strLocalize2 = localizedResourceHolder2.localize("bonus.history_card.lost.description");
                BonusTextUtils.appendStyledText(spannableStringBuilder2, 2130970664, 2131166177, strLocalize2, localizedResourceHolder2.resProvider);
                return new SpannedString(spannableStringBuilder2);
        }
    }
}
