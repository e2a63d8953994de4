package session

/**
 * Activity-scoped session tracking: paused and resumed with the activity, told which screen shows.
 */
interface SessionManager {
    fun pause()
    fun resume()
    fun trackScreen(screenName: String)
}
