/*
 * Two constants encoded through @SerialName as the lower-case strings shown.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class SocialFeedTabType {
    @SerialName("following")
    FOLLOWING,

    @SerialName("explore")
    EXPLORE,
}
