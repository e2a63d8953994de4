package app.banner.model2;

import com.norrivia.banner.data.model.ApiBannerUser;

import Js.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BannerUserSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        // Returns the serializer cached in ApiBannerUser's delegate, shared across calls.
        return (KSerializer) ApiBannerUser.$cachedSerializer$delegate.getValue();
    }
}
