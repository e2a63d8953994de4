package usermenuui

/** Unread messages in the inbox and elsewhere. */
data class UnreadCounts(val inbox: Int, val other: Int)
