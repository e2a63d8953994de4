package accountnames

import app.user.AppUser

/** Display names of a user. */
object UserNames {
    /** The user's full name, or null when the profile has none. */
    @JvmStatic
    fun getFullName(user: AppUser): CharSequence? = user.fullName?.takeIf { it.isNotBlank() }
}
