package app.account.models

/** A friend whose reward was already claimed. */
data class ClaimedFriendUiState(
    override val progress: Float,
    override val id: String,
    override val name: String,
    override val failureLabel: String,
    val claimedLabel: String,
) : RafFriendUiState
