package profile.ui.model

/** The profile list's sections; a null social section is left out of the list. */
data class ProfileUiState(
    val profileImage: ProfileUserImageUiState,
    val profileInfo: ProfileInfoUiState,
    val socialBanner: ProfileSocialBannerUiState?,
    val socialEdit: ProfileSocialEditUiState?,
)
