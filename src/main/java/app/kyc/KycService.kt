package app.kyc

/**
 * The lotto screens' KYC service, made by the app's Koin definitions and handed to the lotto
 * navigator; its callers use no members of it.
 */
class KycService
