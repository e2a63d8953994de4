/*
 * Two constants whose @SerialName strings match entries in SocialProfileOpenSource.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class SocialShareProfileSource {

    @SerialName("social_feed")
    SOCIAL_FEED,

    @SerialName("my_profile")
    MY_PROFILE,
}
