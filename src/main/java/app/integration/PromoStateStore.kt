package app.integration

/**
 * The signed-in user as the promotion screens and the push controller ask for it; the app binds
 * UserStateProvider to it, and callers cast to that for its streams.
 */
interface PromoStateStore
