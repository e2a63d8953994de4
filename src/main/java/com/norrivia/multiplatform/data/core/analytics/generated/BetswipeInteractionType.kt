/*
 * Enumerates Betswipe interaction types, each carrying a value string identical to its constant
 * name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class BetswipeInteractionType(
    public val value: String,
) {
    BETSWIPE_INTERACTION_TYPE_UNSPECIFIED(value = "BETSWIPE_INTERACTION_TYPE_UNSPECIFIED"),
    SWIPE(value = "SWIPE"),
    CLICK(value = "CLICK"),
}
