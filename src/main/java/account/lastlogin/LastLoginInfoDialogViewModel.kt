/*
 * Drives the last-login dialog. It combines the user's login events with a remote-config stream,
 * maps each combined value into a dialog state and pushes it. It turns the button click into a
 * REPLACE transition. Simply constructing it marks the popup as shown.
 */
package account.lastlogin

import lastlogin.LastLoginInfoProvider as LastLoginInfoDialogMapper
import app.consent.UserManager
import app.effect.RxInteractorViewModel
import app.navigation4.ActionData
import app.navigation4.ScreenContract
import app.navigation4.TransitionEvent
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.kotlin.Observables
import remoteconfig.ObserveRemoteConfigRxUseCase

class LastLoginInfoDialogViewModel(
    private val mapper: LastLoginInfoDialogMapper,
    private val userManager: UserManager,
    private val getStaticAssetImageUrlUseCase: ObserveRemoteConfigRxUseCase,
    userPreferencesManager: UserPreferencesManager,
) : RxInteractorViewModel<ActionData>(), ScreenContract {
    /**
     * Set at creation, before any state is pushed or the button is tapped, so the flag is recorded
     * even if the dialog is dismissed another way.
     */
    init {
        userPreferencesManager.isLastLoginPopupShown = true
    }

    override fun onInit() {
        // combineLatest emits only after both sources have emitted at least once. After that it
        // emits again on each new value from either source.
        subscribeObservable(
            source = Observables.combineLatest(
                userManager.getLoginEventsOnIo(),
                getStaticAssetImageUrlUseCase.observeAsRx()
            )
                .observeOn(schedulers.io)
                .map { mapper.map(it) },
            onNext = {
                pushState(it)
            }
        )
        userManager.pushState()
    }

    override fun bind(actionData: ActionData) = handleAction(actionData)

    override fun handleAction(actionData: ActionData) {
        val action = actionData as LastLoginInfoDialogActionData
        super.handleAction(action)
        when (action) {
            LastLoginInfoDialogActionData.ActionButtonClicked -> emitEvent(TransitionEvent.REPLACE)
        }
    }
}
