/*
 * Two serializable subclasses each wrap one enum value, either a follow choice or a subscribe
 * choice, and the subclass identifies which one.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
sealed class SocialToggle {
    @Serializable
    data class FollowToggle(
        val value: FollowToggleEnum
    ) : SocialToggle()
    
    @Serializable
    data class SubscribeToggle(
        val value: SubscribeToggleEnum
    ) : SocialToggle()
}
