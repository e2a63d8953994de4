package app.auth

import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.UserCredentials
import io.reactivex.rxjava3.core.Single
import app.user.session.UserSession

/** Logs in with [credentials] through the user repository the manager is. */
fun UserManager.login(credentials: UserCredentials): Single<UserSession> = (this as UserRepository).login(credentials)
