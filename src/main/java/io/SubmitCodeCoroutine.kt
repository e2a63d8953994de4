/*
 * Redeems a code for a username, marking the form as submitting, then successful or failed. Each
 * update leaves the form state null if it was null.
 */
package io

import app.referral.RedeemCodeException
import ko.FormState
import kotlinx.coroutines.flow.update

internal suspend fun ReferFriendViewModel.SubmitCodeCoroutine(username: String, code: String)  {
    try {
        formState.update { it?.copy(isSubmitting = true) }
        redeemCodeUseCase(username, code)
        formState.update { it?.copy(isSuccess = true, isSubmitting = false) }
    } catch (exception: RedeemCodeException) {
        formState.update { it?.copy(isError = true, isSubmitting = false) }
    }
}
