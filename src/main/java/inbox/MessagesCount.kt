package inbox

/**
 * How many inbox messages the user has not read yet.
 */
data class MessagesCount(@JvmField val unreadCount: Int)
