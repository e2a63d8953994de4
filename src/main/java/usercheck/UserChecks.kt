package usercheck

import account.User

/** A user is underage only when the details say outright that they are not an adult. */
fun User.isUnderage(): Boolean = details?.isAdult == false
