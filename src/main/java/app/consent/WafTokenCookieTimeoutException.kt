package app.consent

/**
 * The WAF token provider was set up but gave no token in time.
 */
class WafTokenCookieTimeoutException(message: String) : Exception(message)
