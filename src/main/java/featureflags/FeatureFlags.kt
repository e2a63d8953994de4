package featureflags

/**
 * The casino feature flags the app config carries.
 */
data class FeatureFlags(
    val showJackpotUserJourney: Boolean,
    val isBingoEnabled: Boolean,
)
