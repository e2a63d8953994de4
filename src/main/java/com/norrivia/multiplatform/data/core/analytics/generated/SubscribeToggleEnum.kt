/*
 * Subscribe or unsubscribe choice plus an unspecified entry; SocialToggle.SubscribeToggle wraps
 * it.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class SubscribeToggleEnum(val value: String) {
    SUBSCRIBE_TOGGLE_UNSPECIFIED("SUBSCRIBE_TOGGLE_UNSPECIFIED"),
    SUBSCRIBE("SUBSCRIBE"),
    UNSUBSCRIBE("UNSUBSCRIBE")
}
