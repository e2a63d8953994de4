package channels

/** A notification channel with the place it takes in the channel list. */
data class ChannelWrapper(val sortOrder: Int)
