/*
 * Pairs the coins amount and the steps text, both kept as plain strings.
 */
package referralconfig

data class ReferralTexts(
    val coinsAmount: String,
    val stepsText: String,
)
