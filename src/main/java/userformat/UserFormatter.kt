package userformat

import account.User

/** How a user's name is shown. */
object UserFormatter {

    /**
     * The full name when the details carry one, else first and last name, else the username;
     * null for a user without details.
     */
    fun displayName(user: User): String? {
        val details = user.details ?: return null
        details.fullName?.takeIf { it.isNotBlank() }?.let { return it }
        val name = listOfNotNull(details.firstName, details.lastName).joinToString(" ").trim()
        return name.ifEmpty { details.username }
    }
}
