package profile.ui.model

import gc.ProfileImage

/** The row that opens the social profile editor. */
data class ProfileSocialEditUiState(
    val userImage: ProfileImage? = null,
    val label: CharSequence = "",
)
