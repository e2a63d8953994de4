package ko

/**
 * The friend's-code form of the refer-a-friend screen: the username it redeems for, whether it is
 * enabled, and the submit's progress and outcome.
 */
data class FormState(
    val username: String? = null,
    val isEnabled: Boolean = false,
    val isSubmitting: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
)
