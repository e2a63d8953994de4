package measurement

/**
 * A request to delete attribution registrations.
 */
class PushState
