/*
 * Two plain constants, SUBSCRIBE and UNSUBSCRIBE, without @SerialName mappings or members.
 */
package com.norrivia.core.analytics.model.socialclick

enum class UserSubscribeToggle {
    SUBSCRIBE,
    UNSUBSCRIBE,
}
