/*
 * Delegates to the companion of ApiBannerVariant for its kotlinx.serialization serializer and
 * returns that result unchanged, keeping no state of its own.
 */
package app.banner.model2;

import com.norrivia.banner.data.model.ApiBannerVariant;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BannerVariantSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ApiBannerVariant.Companion.serializer();
    }
}
