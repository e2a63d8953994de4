package network

/**
 * A failed network call and the throwable it failed with.
 */
class NetworkError(val throwable: Throwable)
