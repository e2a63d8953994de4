/*
 * Delegates to the companion of ApiBannerUser for its kotlinx.serialization serializer and returns
 * that result unchanged, keeping no state of its own.
 */
package app.banner.model2;

import com.norrivia.banner.data.model.ApiBannerUser;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BannerUserSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ApiBannerUser.Companion.serializer();
    }
}
