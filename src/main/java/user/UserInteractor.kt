package user

import app.consent.UserRepository

/**
 * The user's account actions on [repository]: TaggedHandler's session creation (kind 26) and its
 * deferred account-config update read the repository through it.
 */
class UserInteractor(val repository: UserRepository)
