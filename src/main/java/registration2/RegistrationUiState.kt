package registration2

/**
 * Immutable snapshot for the registration screen; nullable fields may be absent.
 */
data class RegistrationUiState(
    val title: CharSequence,
    val socialInviteHeaderViewModel: SocialInviteHeaderState?,
    val progressViewModel: RegistrationHeaderState?,
    val step: RegistrationContentState,
    val containerHorizontalPadding: Int?,
    // A toolbar action icon the step shows (the contact chat), if any.
    val rightActionIconRes: Int? = null,
)
