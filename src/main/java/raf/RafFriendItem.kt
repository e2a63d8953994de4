package raf

/** One invited friend of the refer-a-friend status, as the app keeps it: names and reward as text. */
data class RafFriendItem(
    val isConfirmed: Boolean,
    val firstName: String,
    val lastName: String,
    val id: String,
    val reward: String,
)
