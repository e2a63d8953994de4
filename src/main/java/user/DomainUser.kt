/*
 * Immutable user record: deposit flag, registration date and nullable phone number.
 */
package user

import dates.AcceptedDate

data class DomainUser(
    val hasMadeDeposit: Boolean,
    val registrationDate: AcceptedDate,
    val phoneNumber: String?
)
