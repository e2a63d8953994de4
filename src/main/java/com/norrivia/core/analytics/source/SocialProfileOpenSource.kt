package com.norrivia.core.analytics.source

import serialization.SerialValue

/**
 * Each serial string is the constant name in lower case, e.g. SOCIAL_CHAT carries "social_chat".
 */
enum class SocialProfileOpenSource {
    @SerialValue("social_chat")
    SOCIAL_CHAT,

    @SerialValue("social_feed")
    SOCIAL_FEED,

    @SerialValue("ticket_details")
    TICKET_DETAILS,

    @SerialValue("betting_room")
    BETTING_ROOM,

    @SerialValue("super_league")
    SUPER_LEAGUE,

    @SerialValue("my_profile")
    MY_PROFILE,

    @SerialValue("search")
    SEARCH,

    @SerialValue("video")
    VIDEO,

    @SerialValue("other")
    OTHER,
}
