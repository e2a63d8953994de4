package errors

/**
 * A refer-a-friend code could not be claimed.
 */
object ClaimCodeFailure : Exception("Refer-a-friend code claim failed")
