/*
 * Builds the Illustration for an empty screen from a localized string chosen by kind. Kind 0 gives
 * the Wi-Fi issue text, 1 the short maintenance text and any other value the technical issue text.
 */
package app.emptystate;

import app.illustration.Illustration;

import localization3.TextFormatter;

import kotlin.jvm.functions.Function0;

public final class EmptyStateFactory implements Function0 {
    public final int kind;
    public final MultiplexedHandler holder;

    public EmptyStateFactory(MultiplexedHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The holder's target must be a TextFormatter, or the cast throws before any branch runs.
        TextFormatter formatter2 = (TextFormatter) holder.target;
        switch (kind) {
            case 0:
                return new Illustration(2130969822, formatter2.format2("empty_screen_wifi_issue"));
            case 1:
                return new Illustration(2130969909, formatter2.format2("empty_screen_short_maintenance"));
            default:
                return new Illustration(2130969909, formatter2.format2("empty_screen_tech_issue"));
        }
    }
}
