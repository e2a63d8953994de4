package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * Serial strings are the lowercased constant names, e.g. BUTTON carries "button".
 */
enum class SocialFeedPageRefreshSource {
    @SerialValue("button")
    BUTTON,

    @SerialValue("pull")
    PULL,
}
