package app.account.models

/** A friend who completed every step; the reward can be claimed. */
data class ClaimableFriendUiState(
    override val progress: Float,
    override val id: String,
    override val name: String,
    override val failureLabel: String,
    val claimLabel: String,
) : RafFriendUiState
