/*
 * Presents the responsible-play dialog. Every resume stamps the session with the current time. The
 * first resume loads the account config once, maps it into UI state off the main thread through
 * PelteTroPresenterCallbacks, and hands the result to the dialog.
 */
package app.ui.peltetro

import app.presentation.base.InteractorPresenter
import app.featureflags3.ConfigProvider
import app.dispatch2.DispatchAdapter
import errors.ErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import app.content.LaunchConfigProvider
import presentation.ScreenPresenter
import peltetro.PelteTroStrings
import timber.log.Timber
import app.consent.UserManager
import app.consent.UserRepository

class PelteTroPresenter(
    val mapper: PelteTroStrings,
    val configProvider: ConfigProvider,
    val userManager: UserManager,
) : InteractorPresenter<PelteTroDialog>(), ScreenPresenter {
    override fun resume() {
        super.resume()
        // userManager must also be a UserRepository, or this cast throws.
        val userRepository = userManager as UserRepository
        val currentTime = System.currentTimeMillis()
        userRepository.sessionState.onNext(currentTime)
    }

    override fun onFirstResume() {
        val accountConfig = (configProvider as LaunchConfigProvider).userFeatureAccountConfig
        // firstOrError takes one config and errors if none arrives. The subscription joins
        // disposables, so it ends with the presenter.
        val subscription = accountConfig.asObservable()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .map(PelteTroPresenterCallbacks(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchAdapter(29, view as PelteTroDialog), ErrorHandler(Timber.Forest, 4))
        disposables += subscription
    }
}
