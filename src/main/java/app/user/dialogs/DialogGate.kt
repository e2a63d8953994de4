/*
 * Supplies two Rx callbacks chosen by mode. apply builds the stream of remote-message dialog
 * arguments. test decides whether the underage Napoleon dialog may open in mode 0, or, in any
 * other mode, whether the welcome offer dialog goes ahead.
 */
package app.user.dialogs

import account.User
import config.AccountConfigProviderImpl
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.rx3.asObservable
import remotemessagesui.ConfigDistinctSelector
import rxextensions.switchOnScheduler
import usercheck.isUnderage

class DialogGate(
    val deps: UserDialogDependencies,
    val mode: Int
) : Predicate<Any>, Function<Any, Any> {

    companion object {
        private const val MODE_GAME_PLAY = 0
    }

    override fun apply(input: Any): Any {
        val isGamePlay = input as Boolean

        val interactor = deps.remoteMessagesUiInteractor
        val remoteMessages = interactor.remoteMessagesManager.observeRemoteMessages()
        // Consecutive configs with an equal ConfigDistinctSelector key are not sent again.
        val accountConfig = (interactor.accountConfigProvider as AccountConfigProviderImpl).accountConfigFlow
            .asObservable()
            .distinctUntilChanged(ConfigDistinctSelector)

        // combineLatest emits only after both sources have emitted, then again on each change of
        // either; each emission is filtered and mapped to dialog arguments.
        return Observables.combineLatest(remoteMessages, accountConfig)
            .switchOnScheduler(interactor.rxSchedulers.background)
            .map { interactor.filterRemoteMessages(it) }
            .map { interactor.argsMapper.mapToArgs(it) }
    }

    override fun test(input: Any): Boolean {
        return when (mode) {
            MODE_GAME_PLAY -> {
                val user = input as User
                // The && chain short-circuits, so for a user who is not underage the config and
                // the preference are never read.
                user.isUnderage() &&
                        (deps.userFeatureAccountConfigProvider as AccountConfigProviderImpl)
                            .accountConfig.isNapoleon() &&
                        !deps.userPreferencesManager.isNapoleonUnderageDialogShown() &&
                        !user.isBlocked
            }

            else -> {
                val shouldShowWelcomeOfferDialog = input as Boolean
                // A false input also emits true on signalSource before it is filtered out.
                if (!shouldShowWelcomeOfferDialog) {
                    deps.signalSource.onNext(true)
                }
                shouldShowWelcomeOfferDialog
            }
        }
    }
}
