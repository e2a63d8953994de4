package com.norrivia.user.data.raf.data.model

/** Refer-a-friend status of a user: the user's own code and invitation link, and the friends they invited. */
data class ApiRafStatus(
    val friends: List<ApiRafFriend>? = null,
    val code: String? = null,
    val invitationLink: String? = null,
)
