package ko

/**
 * A reward claim on the refer-a-friend screen: loading while the claim runs, then the referee's
 * username once claimed, or the error flag.
 */
data class ClaimState(
    val isLoading: Boolean = false,
    val claimedUsername: String? = null,
    val isError: Boolean = false,
)
