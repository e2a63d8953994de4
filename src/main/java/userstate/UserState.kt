package userstate

import app.user.session.UserSession

/** The signed-in user as the user stream last gave it; [user] is null before any login. */
data class UserState(val user: UserSession?)
