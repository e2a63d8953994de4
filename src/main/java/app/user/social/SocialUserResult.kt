package app.user.social

/**
 * The signed-in user's social profile as the account header's social stream gives it; data is
 * null while the user has none.
 */
data class SocialUserResult(val data: Any?)
