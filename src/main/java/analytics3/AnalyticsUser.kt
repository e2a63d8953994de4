/*
 * Immutable user snapshot for analytics with identifiers, personal and contact fields, a DateTime
 * birth date and balances. Every field is nullable except the two privacy-acceptance flags.
 */
package analytics3

import org.joda.time.DateTime

data class AnalyticsUser(
    val userId: String?,
    val username: String?,
    val customPrivacyAccepted: Boolean,
    val generalPrivacyAccepted: Boolean,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val country: String?,
    val gender: String?,
    val address: String?,
    val zip: String?,
    val dateOfBirth: DateTime?,
    val socialUsername: String?,
    val cashBalance: Double?,
    val bonusBalance: Double?,
    val phone: String?,
    val userUuid: String?,
)
