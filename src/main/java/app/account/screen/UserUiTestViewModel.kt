/*
 * Presenter for the user test screen. When the screen first resumes, it subscribes to the user
 * manager's login events and passes each one to a TaggedDispatcher bound to this presenter. Errors
 * are logged.
 */
package app.account.screen

import app.consent.UserManager
import app.dispatch5.TaggedDispatcher
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.snackbar2.LogErrorAction
import logging.Log2
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class UserUiTestViewModel(val userManager: UserManager) : InteractorPresenter<UserUiTestFragment>(), FragmentCallbacks {
    override fun onFirstResume() {
        // The events are produced on IO, and observeOn moves delivery to the main thread so the
        // dispatcher can touch UI.
        val loginEvents = userManager.getLoginEventsOnIo().observeOn(AndroidSchedulers.mainThread())
        val onNext = TaggedDispatcher(
            15,
            this
        )
        val onError = LogErrorAction(Log2.logger, 4)
        disposables += loginEvents.subscribe(onNext, onError)
    }
}
