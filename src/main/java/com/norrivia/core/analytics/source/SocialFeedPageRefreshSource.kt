/*
 * Two constants whose @SerialName strings give their lower-case encoded forms.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class SocialFeedPageRefreshSource {
    @SerialName("button")
    BUTTON,

    @SerialName("pull")
    PULL,
}
