package app.flow4

/**
 * Publishes whether the game details sheet is open; EventChannel is the one the app builds.
 */
interface BettingService {

    suspend fun publishEvent(isOpen: Boolean)
}
