/*
 * Groups the steps text, the code state and whether the get-code option shows.
 */
package referral

data class ReferralCodeInput(
    val stepsText: String,
    val codeState: ReferralCodeState,
    val showGetCode: Boolean,
)
