package io

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ko.ClaimableReward

/**
 * The refer-a-friend screen (ReferFriendFragment): the app bar title with its back click, then each
 * invited friend (a claimable one claims on click) and the claim dialog's text; nothing while the
 * state loads.
 */
@Composable
fun ReferFriendScreen(state: ReferFriendState, onAction: (ReferFriendAction) -> Unit) {
    if (state !is ReferFriendUiState) return
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        BasicText(
            text = state.appBarUiState.title.toString(),
            modifier = Modifier.clickable { onAction(ReferFriendBackClick) },
        )
        state.friendsUiState?.items?.forEach { reward ->
            BasicText(
                text = reward.id.orEmpty(),
                modifier = Modifier.clickable(enabled = reward is ClaimableReward) {
                    onAction(ClaimRewardAction(refereeUsername = null, refereeId = reward.id, errorMessage = ""))
                },
            )
        }
        state.dialogUiState?.let { dialog ->
            BasicText(text = dialog.title.toString())
            dialog.description?.let { BasicText(text = it.toString()) }
        }
    }
}
