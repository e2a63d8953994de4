/*
 * Keeps a code's status as three separate flags, and nothing stops more than one being true.
 */
package referral

data class ReferralCodeState(
    val isValidated: Boolean,
    val isInvalid: Boolean,
    val isLoading: Boolean,
)
