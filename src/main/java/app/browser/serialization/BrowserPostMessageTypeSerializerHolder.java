/*
 * Companion-style accessor whose serializer() forwards to BrowserPostMessageType.Companion.
 * Callers get the type's serializer without going through that companion themselves.
 */
package app.browser.serialization;

import kotlinx.serialization.KSerializer;
import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType;
import org.jetbrains.annotations.NotNull;

public final class BrowserPostMessageTypeSerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return BrowserPostMessageType.Companion.serializer();
    }
}
