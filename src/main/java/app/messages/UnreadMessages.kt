package app.messages

/**
 * How many of the user's inbox messages are unread, for the account header.
 */
data class UnreadMessages(val count: Int)
