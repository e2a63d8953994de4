package com.norrivia.user.data.raf.data.model

/** Refer-a-friend status of a user: the friends they invited. */
data class ApiRafStatus(
    val friends: List<ApiRafFriend>? = null,
)
