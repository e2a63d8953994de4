package app.featureflags3

/**
 * The account feature switches the feature-flag vendor holds: biometrics, PaySpot, Sunshine and
 * refer-a-friend.
 */
data class ContentLocaleState(
    val isBiometricsEnabled: Boolean,
    val isPaySpotEnabled: Boolean,
    val isSunshineEnabled: Boolean,
    val isReferAFriendEnabled: Boolean,
)
