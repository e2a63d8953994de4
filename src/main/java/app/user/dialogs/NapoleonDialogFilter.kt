/*
 * Filters users for Napoleon dialogs by mode. The responsible-gambling and underage modes test a
 * (User, flag) pair against the Napoleon account config, and any other mode keeps users that are
 * not blocked.
 */
package app.user.dialogs

import account.User
import config.AccountConfigProviderImpl
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair
import usercheck.isUnderage

class NapoleonDialogFilter(
    val deps: UserDialogDependencies,
    val mode: Int
) : Predicate<Any> {

    companion object {
        private const val MODE_NAPOLEON_RESPONSIBLE_GAMBLING = 0
        private const val MODE_NAPOLEON_UNDERAGE = 1
    }

    override fun test(input: Any): Boolean {
        return when (mode) {
            MODE_NAPOLEON_RESPONSIBLE_GAMBLING -> {
                // A non-Pair input throws ClassCastException; the element types are not checked.
                val pair = input as Pair<User, Boolean>
                val user = pair.first
                pair.second &&
                        (deps.userFeatureAccountConfigProvider as AccountConfigProviderImpl).accountConfig.isNapoleon() &&
                        !deps.userPreferencesManager.isNapoleonHubDialogShown() &&
                        !user.isBlocked
            }

            // Unlike the responsible-gambling check, this passes only users who are not underage,
            // and it reads no dialog-shown preference.
            MODE_NAPOLEON_UNDERAGE -> {
                val pair = input as Pair<User, Boolean>
                val user = pair.first
                val isEnabled = pair.second

                !user.isUnderage() && !user.isBlocked &&
                        (deps.userFeatureAccountConfigProvider as AccountConfigProviderImpl)
                            .accountConfig.isNapoleon() && isEnabled
            }

            else -> {
                (input as User).apply {
                    // A blocked user emits false on signalSource and is then filtered out.
                    if (isBlocked) {
                        deps.signalSource.onNext(false)
                    }
                }.isBlocked.not()
            }
        }
    }
}
