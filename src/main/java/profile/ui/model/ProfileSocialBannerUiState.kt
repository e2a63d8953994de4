package profile.ui.model

/** The banner inviting the user to join the social profile. */
data class ProfileSocialBannerUiState(
    val title: CharSequence = "",
    val info: CharSequence = "",
    val actionText: CharSequence = "",
)
