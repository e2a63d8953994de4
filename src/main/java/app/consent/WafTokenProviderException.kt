package app.consent

/**
 * No WAF token came because the token provider was never set up.
 */
class WafTokenProviderException(message: String) : Exception(message)
