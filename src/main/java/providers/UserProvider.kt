package providers

/**
 * Supplies the signed-in user's streams to the casino screens; UserStateProvider is the one the
 * app builds, and its callers cast to it for its streams.
 */
interface UserProvider
