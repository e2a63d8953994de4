/*
 * Presenter for the change-password screen. It loads config and UI state once, then combines the
 * input streams into field errors and the submit button state. lastUiState and
 * shouldShowPasswordStrength are shared state: handlers write them and the observers read them
 * while reacting to input. Until the config emits, shouldShowPasswordStrength stays false and
 * strength checks are skipped. Every subscription goes into disposables, and every error is only
 * logged.
 */
package app.changepassword

import app.changepassword2.ChangePasswordUiState
import app.clicklisteners.UiStateCallable
import app.consent.UserManager
import app.content.LaunchConfigProvider
import app.errormapping.PasswordStrengthDependencies
import app.featureflags3.ConfigProvider
import logging.Log
import presentation.ScreenPresenter
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import localization.holder.PasswordStrengthManager

class ChangePasswordViewModel(
    val userManager: UserManager,
    val mapper: PasswordStrengthDependencies,
    val passwordStrengthValidatorManager: PasswordStrengthManager,
    val config: ConfigProvider
): InteractorPresenter<ChangePasswordFragment>(), ScreenPresenter {

    var lastUiState: ChangePasswordUiState? = null

    var shouldShowPasswordStrength = false

    override fun onFirstResume() {
        // config is cast to LaunchConfigProvider to reach firstFlow. Each config value sets the
        // strength flag, and the Unit result is discarded.
        disposables.add(
            (config as LaunchConfigProvider).firstFlow.asObservable()
                .map(ChangePasswordObserver(0, this))
                .subscribe(NoOpConsumer, { Log.logError(it) })
        )
        disposables.add(
            Single.fromCallable { UiStateCallable(9, this).call() as ChangePasswordUiState }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordValidationHandler(0, this), { Log.logError(it) })
        )
    }

    // Resets the new password strength state on the first emission.
    fun observeNewPasswordReset(newObservable: Observable<Boolean>) {
        // If the stream completes without a value, firstOrError fails and the error is logged.
        disposables.add(
            newObservable.firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChangePasswordInputObserver(0, this), { Log.logError(it) })
        )
    }

    // Validates both inputs and enables the submit button once all of them are acceptable.
    fun observeInputs(currentObservable: Observable<CharSequence>, newObservable: Observable<CharSequence>) {
        val currentPasswordChanges = currentObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ChangePasswordObserver(2, this))
        val newPasswordChanges = newObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ChangePasswordInputObserver(1, this))
        // Each new password value is paired with the first login session, so no strength state
        // flows until a session has arrived. The new password stream is subscribed separately here
        // and above.
        val newPasswordStates = Observables.combineLatest(
            newObservable,
            userManager.getLoginEventsOnIo().firstOrError().toObservable()
        )
            .map(PasswordValidationHandler(2, this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ChangePasswordObserver(3, this))
        disposables.add(
            Observables.combineLatest(currentPasswordChanges, newPasswordChanges, newPasswordStates)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChangePasswordObserver(1, this), { Log.logError(it) })
        )
    }

}
