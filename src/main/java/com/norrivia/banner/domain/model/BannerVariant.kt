package com.norrivia.banner.domain.model

/** Visual variant of a banner, mapped one to one from the API's variant. */
enum class BannerVariant {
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
