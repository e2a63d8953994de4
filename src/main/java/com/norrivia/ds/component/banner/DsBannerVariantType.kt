/*
 * Enumerates the nine variants a banner component can take.
 */
package com.norrivia.ds.component.banner

enum class DsBannerVariantType {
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
