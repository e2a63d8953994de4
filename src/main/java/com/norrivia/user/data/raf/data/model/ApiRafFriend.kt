package com.norrivia.user.data.raf.data.model

/** One invited friend in the refer-a-friend status. */
data class ApiRafFriend(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val isConfirmed: Boolean? = null,
    val reward: Double? = null,
)
