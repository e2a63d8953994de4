package com.norrivia.banner.data.model

/** A banner's variant as the banner API sends it; BannerVariant is its app-side twin. */
enum class ApiBannerVariant {
    PRIMARY,
    PRIMARY_ALT,
    SECONDARY,
    SECONDARY_ALT,
    SECONDARY_ALT_2,
    TERTIARY,
    TERTIARY_ALT,
    NAPOLEON_PRIMARY,
    NAPOLEON_SECONDARY,
}
