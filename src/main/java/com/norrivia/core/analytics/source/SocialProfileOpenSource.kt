/*
 * Nine constants, each with a lower-case snake_case @SerialName that kotlinx.serialization writes
 * instead of the Kotlin name; OTHER is the last and most generic value.
 */
package com.norrivia.core.analytics.source

import kotlinx.serialization.SerialName

enum class SocialProfileOpenSource {
    @SerialName("social_chat")
    SOCIAL_CHAT,

    @SerialName("social_feed")
    SOCIAL_FEED,

    @SerialName("ticket_details")
    TICKET_DETAILS,

    @SerialName("betting_room")
    BETTING_ROOM,

    @SerialName("super_league")
    SUPER_LEAGUE,

    @SerialName("my_profile")
    MY_PROFILE,

    @SerialName("search")
    SEARCH,

    @SerialName("video")
    VIDEO,

    @SerialName("other")
    OTHER,
}
