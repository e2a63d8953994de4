package profile.ui.model

import gc.ProfileImage

/** The avatar row: the image and the optional label under it. */
data class ProfileUserImageUiState(
    val userImage: ProfileImage,
    val userImageLabel: String?,
)
