/*
 * Claims a referral reward for the action's referee. The claim state moves from loading to claimed
 * or to error. On failure it also emits an error dialog with the action's message.
 */
package io

import app.navigation4.ShowErrorDialog
import app.referral.ClaimRewardException
import app.snackbar3.SnackbarInfo
import ko.ClaimState
import kotlinx.coroutines.flow.update

// Each step replaces the whole claim state rather than copying the previous one.
internal suspend fun ReferFriendViewModel.ClaimRewardCoroutine(action: ClaimRewardAction)  {
    try {
        claimState.update { ClaimState(isLoading = true) }
        // A ClaimRewardException thrown here skips the success update below.
        claimCodeUseCase(action.refereeId)
        claimState.update {
            ClaimState(claimedUsername = action.refereeUsername, isLoading = false)
        }
    } catch (exception: ClaimRewardException) {
        claimState.update { ClaimState(isLoading = false, isError = true) }
        // The dialog shows the error text carried by the action itself.
        emitEvent(
            ShowErrorDialog(
                model = SnackbarInfo(
                    message = action.errorMessage
                )
            )
        )
    }

}
