package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * Serial strings are the lowercased constant names, e.g. EXPLORE carries "explore".
 */
enum class SocialFeedTabType {
    @SerialValue("following")
    FOLLOWING,

    @SerialValue("explore")
    EXPLORE,
}
