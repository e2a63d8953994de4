package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * A single source; its serial string "feed_quicklink" keeps the underscore.
 */
enum class SocialSearchOpenSource {

    @SerialValue("feed_quicklink")
    FEED_QUICKLINK,
}
