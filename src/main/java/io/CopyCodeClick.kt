/*
 * Action to copy the referral code, with the snackbar text to show.
 */
package io

data class CopyCodeClick(
    val value: String,
    val snackbarMessage: String,
) : ReferFriendAction
