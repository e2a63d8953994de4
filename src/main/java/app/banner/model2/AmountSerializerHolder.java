/*
 * Supplies the kotlinx.serialization serializer held in PushState.INSTANCE, returning that same
 * shared instance on every call.
 */
package app.banner.model2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AmountSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PushState.INSTANCE;
    }
}
