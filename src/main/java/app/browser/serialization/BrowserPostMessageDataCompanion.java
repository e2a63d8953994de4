/*
 * Companion accessor that returns the shared BrowserPostMessageDataSerializer singleton rather
 * than building a serializer on each call.
 */
package app.browser.serialization;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BrowserPostMessageDataCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BrowserPostMessageDataSerializer.INSTANCE;
    }
}
