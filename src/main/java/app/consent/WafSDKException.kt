package app.consent

/**
 * The WAF SDK reported an error while fetching a token.
 */
class WafSDKException(message: String) : Exception(message)
