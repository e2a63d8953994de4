package account

/** The account as the profile screen last received it. */
class AccountState
