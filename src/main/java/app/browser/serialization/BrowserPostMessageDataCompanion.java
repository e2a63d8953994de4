package app.browser.serialization;

import serialization.api.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BrowserPostMessageDataCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BrowserPostMessageDataSerializer.INSTANCE;
    }
}
