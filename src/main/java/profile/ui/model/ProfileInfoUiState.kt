package profile.ui.model

/** The user's details, each with its label. */
data class ProfileInfoUiState(
    val nameLabel: String,
    val name: String,
    val emailLabel: String,
    val email: String,
    val usernameLabel: String,
    val username: String,
    val phoneLabel: String,
    val phone: String,
    val addressLabel: String,
    val address: String,
    val birthDateLabel: String,
    val birthDate: String,
)
