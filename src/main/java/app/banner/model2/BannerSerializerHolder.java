/*
 * Hands out the single BannerSerializer.INSTANCE as a kotlinx.serialization serializer and keeps
 * no state of its own.
 */
package app.banner.model2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BannerSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return BannerSerializer.INSTANCE;
    }
}
