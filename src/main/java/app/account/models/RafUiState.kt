package app.account.models

/** The refer-a-friend section of the account screen: invited friends and the steps they take. */
data class RafUiState(
    val friendsInvitedLabel: String,
    val noFriendsLabel: String,
    val steps: RafStepsUiState,
    val friends: List<RafFriendUiState>,
)

/** One invited friend: share of steps done (0 to 1), id, name and the labels of its row. */
sealed interface RafFriendUiState {
    val progress: Float
    val id: String
    val name: String
    val failureLabel: String
}
