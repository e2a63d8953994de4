package provider

/**
 * Gives the daily and club free-spin state to the screens that show the spins; FreeToPlayManager
 * is the one the app builds.
 */
interface FreeToPlayStateProvider
