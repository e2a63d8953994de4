package io

/**
 * Submits the typed friend's code for the open form's username.
 */
object SubmitCodeClick : ReferFriendAction
