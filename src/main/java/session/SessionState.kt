package session

/**
 * A session value carried in a BingoProvider through the user data flows.
 */
class SessionState
