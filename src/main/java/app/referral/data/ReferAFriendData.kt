package app.referral.data

/** The user's refer-a-friend data: the invited friends, or null when not loaded. */
data class ReferAFriendData(val friends: List<Friend>?) {

    /** An invited friend and how many of the steps it completed. */
    data class Friend(
        val id: String,
        val name: String,
        val completedSteps: Int,
        val totalSteps: Int,
        val isClaimed: Boolean,
    )
}
