package app.coroutines.continuations

/** Registered as a singleton of the remote-config module; nothing reads members from it. */
class ContinuationScheduler
