package com.norrivia.banner.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A banner's variant as the banner API sends it; BannerVariant is its app-side twin. */
@Serializable
enum class ApiBannerVariant {
    PRIMARY,
    PRIMARY_ALT,
    SECONDARY,
    SECONDARY_ALT,
    SECONDARY_ALT_2,
    TERTIARY,
    TERTIARY_ALT,
    NAPOLEON_PRIMARY,
    NAPOLEON_SECONDARY;

    companion object {
        /** The enum's serializer, as the banner model's cached serializer is built (ProviderFunction). */
        fun createSerializer(): KSerializer<ApiBannerVariant> = serializer()
    }
}
