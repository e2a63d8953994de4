package headerui

/** The account header of the user menu: the signed-in user's name and balance line. */
data class AccountHeader(
    val title: CharSequence?,
    val subtitle: CharSequence?,
)
