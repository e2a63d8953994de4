package app.account.models

/** A friend still completing the steps; the label counts the steps done. */
data class InProgressFriendUiState(
    override val progress: Float,
    override val id: String,
    override val name: String,
    override val failureLabel: String,
    val stepsLabel: String,
) : RafFriendUiState
