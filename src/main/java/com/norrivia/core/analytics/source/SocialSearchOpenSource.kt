/*
 * One constant, encoded through its @SerialName as a snake_case string.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class SocialSearchOpenSource {

    @SerialName("feed_quicklink")
    FEED_QUICKLINK,
}
