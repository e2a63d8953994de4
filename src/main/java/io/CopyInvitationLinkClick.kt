/*
 * Action to copy the invitation link, with the snackbar text to show.
 */
package io

data class CopyInvitationLinkClick(
    val value: String,
    val snackbarMessage: String,
) : ReferFriendAction
