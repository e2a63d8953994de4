package session

/**
 * Activity-scoped session tracking: stopped and started with the activity, told which screen
 * shows and given the data of each opened screen.
 */
interface SessionManager {
    fun stopTracking()
    fun startTracking()
    fun updateScreenName(screenName: String)
    fun attachData(data: Any)
}
