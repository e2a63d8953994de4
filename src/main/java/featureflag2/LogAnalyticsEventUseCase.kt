package featureflag2

/**
 * Handed to the feature-flag manager, which keeps no reference to it.
 */
class LogAnalyticsEventUseCase
