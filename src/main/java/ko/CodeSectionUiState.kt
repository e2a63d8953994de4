package ko

/**
 * The user's own code and invitation link section of the refer-a-friend screen: the [code] and [invitationLink]
 * of the user's refer-a-friend status, the snackbar's [copiedMessage] shown when one is copied, the [username] a
 * friend's code is redeemed for, and the friend's-code form while it is open.
 */
data class CodeSectionUiState(
    val code: String?,
    val invitationLink: String?,
    val copiedMessage: String,
    val username: String,
    val form: FormState?,
)
