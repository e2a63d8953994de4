package account

/** A user the registration has just created, as its completion reads it: the account id the user's analytics are keyed by. */
data class RegisteredUser(val accountId: String?)
