/*
 * Accepts a UserDataConfig only when its useManualRealityCheck flag is true.
 */
package app.snackbar2

import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.functions.Predicate

object ConfigEnabledPredicate : Predicate<UserDataConfig> {

    override fun test(value: UserDataConfig): Boolean =
        value.useManualRealityCheck
}
