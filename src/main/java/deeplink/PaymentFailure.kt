package deeplink

/**
 * A failure of the share-link request, wrapping what went wrong; it is logged and handed to the
 * share result's subscribers as their error.
 */
class PaymentFailure(cause: Throwable) : Exception(cause)
