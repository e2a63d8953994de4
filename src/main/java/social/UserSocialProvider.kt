package social

/**
 * Supplies the user's social profile to refer-a-friend and registration.
 */
interface UserSocialProvider
