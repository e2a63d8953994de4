package Ik

import app.user.session.UserSession

/**
 * Whether the session is one a Napoleon user can have: a signed-in one. The refer-a-friend screen
 * pairs it with the Napoleon country, as the security settings' isNapoleonUser pairs the login
 * with the country config.
 */
fun UserSession.isNapoleonUser(): Boolean = isLoggedIn
