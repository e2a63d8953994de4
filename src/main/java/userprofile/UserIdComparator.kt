package userprofile

import predicate.EqualityChecker
import app.user.AppUser

internal object UserIdComparator : EqualityChecker {

    /**
     * Both arguments must be AppUser; other types throw ClassCastException.
     */
    override fun isSameUser(a: Any, b: Any): Boolean =
        (a as AppUser).userId == (b as AppUser).userId

}
