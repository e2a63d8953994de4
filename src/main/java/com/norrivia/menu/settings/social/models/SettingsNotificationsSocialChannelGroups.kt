package com.norrivia.menu.settings.social.models

/**
 * The social notification groups shown as one toggle each, in screen order; [channelTypes] are
 * the server names of the channels a group switches, its first one standing for the group.
 */
enum class SettingsNotificationsSocialChannelGroups(val channelTypes: List<String>) {
    NEW_FOLLOWERS(listOf("NEW_FOLLOWER")),
    FOLLOW_REQUESTS(listOf("FOLLOW_REQUEST")),
    PRIVATE_CHAT(listOf("PRIVATE_CHAT")),
    TICKET_COMMENTS_AND_REACTIONS(listOf("TICKET_COMMENT", "TICKET_REACTION")),
    MESSAGE_REQUESTS(listOf("MESSAGE_REQUEST")),
    REPLIES(listOf("REPLY", "MENTION")),
    WINNING_TICKETS(listOf("WINNING_TICKET")),
}
