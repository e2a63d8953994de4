package app.activation

import activationdata.ActivationInteractor
import android.net.Uri
import app.payments.UserApiService
import app.analytics.user.UserEventLogger
import app.clicklisteners.UiStateCallable
import app.consent.UserManager
import app.consent.UserRepository
import app.dispatch2.DispatchAdapter
import app.dispatch4.MultiTypeHolder
import app.navigation.base.NavigationBasePresenter
import app.navigation.base.PresenterView
import app.snackbar2.LogErrorAction
import com.norrivia.user.feature.activation.UserActivationActivity
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import localization5.PelvaLix
import logging.Log2
import app.uithread.UiScheduler
import app.background.BackgroundSchedulers

class UserActivationPresenter(
    uri: Uri?,
    private val mapper: PelvaLix,
    private val userManager: UserManager,
    val analyticsEventLogger: UserEventLogger,
) : NavigationBasePresenter(), PresenterView {

    private val ACTIVATION_CODE_PARAMETER = "activationCode"
    /**
     * Null when uri is null or has no activationCode query parameter.
     */
    private val activationCode: String? = uri?.getQueryParameter(ACTIVATION_CODE_PARAMETER)

    /** The activation link's code, the key the account is activated with. */
    val secureKey: String?
        get() = activationCode

    /** The activation's event logger, under the name the login-event consumer reads it by. */
    val analyticsManager: UserEventLogger
        get() = analyticsEventLogger

    /** Activates the account with the user manager and the user API the container holds. */
    val interactor: ActivationInteractor by lazy {
        ActivationInteractor(userManager, koinContext.get(UserApiService::class.java))
    }

    override fun observeUserState() {
        val userStream = s0_2<Any>(2, UiStateCallable(13, mapper)).observeOn(UiScheduler.get())
        val observer = v0_2(DispatchAdapter(17, getView()), 4, LogErrorAction(Log2.logger, 1))
        userStream.subscribe(observer)
        // Kept in disposables so it is disposed along with the presenter's other
        // subscriptions.
        DisposableUtils.addTo(disposables, observer)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // A null, empty or blank code skips the login events and goes straight to the main screen.
        activationCode?.takeIf { it.isNotBlank() }?.let { _ ->
            val loginEvents = z_2((userManager as UserRepository).getLoginEventsOnIo()).observeOn(UiScheduler.get())
            // Kind 1 logs any error and still sends the user to the main screen, so activation
            // never leaves the user stuck here.
            val observer = v0_2(MultiTypeHolder(9, this), 4, ActivationResultConsumer(this, 1))
            loginEvents.subscribe(observer)
            DisposableUtils.addTo(disposables, observer)
        } ?: (getView() as UserActivationActivity).navigateToMain()
    }

    override fun bindNavigationQueue() {
        // No op.
    }

    override fun bindServicesStatus() {
        // No op.
    }
}
