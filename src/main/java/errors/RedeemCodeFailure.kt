package errors

/**
 * A friend's refer-a-friend code could not be redeemed.
 */
object RedeemCodeFailure : Exception("Refer-a-friend code redeem failed")
