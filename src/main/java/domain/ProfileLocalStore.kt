package domain

/**
 * The store of the signed-in user's profile as the phone verification names it; UserRepository is
 * the one the app builds.
 */
interface ProfileLocalStore
