package gc

/**
 * The toolbar's profile: avatar (null without a user id), title, description and whether the
 * notification dot shows.
 */
data class ProfileUiModel(
    val image: ProfileImage?,
    val title: String?,
    val description: String?,
    val isNotificationVisible: Boolean,
)
