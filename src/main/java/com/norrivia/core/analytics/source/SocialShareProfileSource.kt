package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * Serial strings match the same-named constants in SocialProfileOpenSource.
 */
enum class SocialShareProfileSource {

    @SerialValue("social_feed")
    SOCIAL_FEED,

    @SerialValue("my_profile")
    MY_PROFILE,
}
