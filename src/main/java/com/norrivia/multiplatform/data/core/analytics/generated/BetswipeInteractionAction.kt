/*
 * Lists the possible Betswipe interaction actions; each constant's value string equals its own
 * name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class BetswipeInteractionAction(
    public val value: String,
) {
    BETSWIPE_INTERACTION_ACTION_UNSPECIFIED(value = "BETSWIPE_INTERACTION_ACTION_UNSPECIFIED"),
    ACCEPT(value = "ACCEPT"),
    REJECT(value = "REJECT"),
}
