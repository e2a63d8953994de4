package analyticsmodel

/**
 * Supplies the user analytics events are sent for; UserStateProvider is the one the app builds.
 */
interface AnalyticsUserProvider
