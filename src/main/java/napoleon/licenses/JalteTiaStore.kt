package napoleon.licenses

import app.user.balance.UserStateRepository

/**
 * Holds the UserStateRepository and declares no members of its own.
 */
class JalteTiaStore(
    private val repository: UserStateRepository,
)
