package referral

/**
 * Supplies the refer-a-friend config built from the remote config; AppModule is the one the app builds.
 */
interface ReferralConfigProvider
