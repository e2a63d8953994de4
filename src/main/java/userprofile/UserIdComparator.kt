/*
 * Reports two AppUser values as equal when their userId fields match.
 */
package userprofile

import io.reactivex.rxjava3.functions.BiPredicate
import app.user.AppUser

internal object UserIdComparator : BiPredicate<Any, Any> {

    override fun test(a: Any, b: Any): Boolean =
        (a as AppUser).userId == (b as AppUser).userId

}
