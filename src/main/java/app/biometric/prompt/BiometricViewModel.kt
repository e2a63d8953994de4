/*
 * Drives the biometric opt-in popup. It builds the dialog state from the config factory and turns
 * confirm and cancel actions into events. TransitionEvent.REPLACE closes the popup. Confirming
 * sets biometricRequested and asks the fragment to show the prompt. A later enabled biometric
 * status then navigates to the account and confirmation screens, and a logout closes the popup.
 */
package app.biometric.prompt

import app.biometric.BiometricPromptLauncher
import app.consent.UserManager
import app.effect.RxInteractorViewModel
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import app.navigation4.TransitionEvent
import biometrics.BiometricsPopupConfigFactory
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit
import streams.EventStream
import streams.StateStream

class BiometricViewModel(
    internal val mapper: BiometricsPopupConfigFactory,
    private val biometricAuthUiManager: BiometricPromptLauncher,
    private val userManager: UserManager,
    userPreferencesManager: UserPreferencesManager,
) : RxInteractorViewModel<ActionData>(), BiometricContract {

    /**
     * Creating the view model marks the popup as shown, before onInit or any rendering.
     */
    init {
        userPreferencesManager.isBiometricLoginPopupShown = true
    }

    /**
     * Only CONFIRM sets this flag, so status changes before a confirm tap never navigate.
     */
    var biometricRequested: Boolean = false

    override fun handleAction(actionData: ActionData) {
        super.handleAction(actionData)
        when (actionData as BiometricAction) {
            BiometricAction.CONFIRM -> {
                biometricRequested = true
                emitEvent(OptInContinuation)
            }
            BiometricAction.CANCEL -> emitEvent(TransitionEvent.REPLACE)
        }
    }

    override fun onInit() {
        // The state is applied now and again one second later.
        disposables += Observable
            .timer(1, TimeUnit.SECONDS)
            .subscribe {
                applyUiState(mapper.buildBiometricsDialogConfig(Unit))
            }

        applyUiState(mapper.buildBiometricsDialogConfig(Unit))

        biometricAuthUiManager
            .biometricAuthApiManager
            .observeBiometricStatus()
            .distinctUntilChanged()
            .subscribeSingle({
                // The order is account, then confirmation, then REPLACE to close the popup.
                if (biometricRequested && it.isEnabled) {
                    emitEvent(NavigationEffect(UserScreenType.ACCOUNT))
                    emitEvent(NavigationEffect(UserScreenType.BIOMETRIC_CONFIRMATION))
                    emitEvent(TransitionEvent.REPLACE)
                }
            })

        userManager
            .getLoginEventsOnIo()
            .filter { !it.isLoggedIn() }
            .firstOrError()
            .subscribeSingle({ emitEvent(TransitionEvent.REPLACE) })
    }

    override fun observeState(): StateStream = screenState

    override fun observeEvents(): EventStream = events

    /** Closing replaces the popup, as its cancel button does. */
    override fun dismiss() = emitEvent(TransitionEvent.REPLACE)
}
