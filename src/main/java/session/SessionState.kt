package session

/**
 * A session value carried in a BingoProvider through the user data flows; [isActive] says whether
 * the session is still running (the balance section reads it).
 */
class SessionState(private val active: Boolean = true) {
    fun isActive(): Boolean = active
}
