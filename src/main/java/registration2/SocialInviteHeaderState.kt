package registration2

/**
 * The invite header above the registration form: the inviter's picture (a URL, none for the
 * placeholder) and the line naming the invite.
 */
data class SocialInviteHeaderState(
    val imageUrl: String?,
    val text: CharSequence,
)
