package ko

/** The referred friends section: one reward row per referee. */
data class FriendsUiState(val items: List<FriendRewardUiState>)

/** A referee's reward row, found again by [id] when its claim button is tapped. */
sealed interface FriendRewardUiState {
    val id: String?
}

/** A reward the user can still claim. */
data class ClaimableReward(override val id: String?) : FriendRewardUiState

/** A reward already claimed; tapping it only logs the click. */
data class AlreadyClaimedReward(override val id: String?) : FriendRewardUiState
