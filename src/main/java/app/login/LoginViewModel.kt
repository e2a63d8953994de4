/*
 * Presenter for the login fragment that runs credential and biometric login through RxJava.
 * onFirstResume fills lastUser and biometricData, which handleLoginError and onLoginSuccess read
 * only for analytics; before that, they are logged as null. login marks the state as loading, then
 * passes the session through withNapoleonCheck. A result goes to onLoginSuccess through
 * LoginBiometricConsumer. A failure goes to handleLoginError, which writes into the same
 * loginStateHolder that observeFormChanges renders through LoginFlowHandler.
 */
package app.login

import androidx.fragment.app.Fragment
import app.analytics.user.UserEventLogger
import api.ApiException
import app.biometric.BiometricEnabledFilter
import app.biometric.BiometricPromptLauncher
import app.biometric.flow.BiometricPromptStep
import app.clicklisteners.UiStateCallable
import app.coroutines.factory.FactorySupplier
import app.di6.KoinModuleDispatcher
import app.dispatch7.TaggedDispatcher
import app.gamedetails.LazyProvider
import app.kyc.document.KycStateUpdate
import app.maps.MapsSupport
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.core.Single
import app.rx.completable.IgnoreElementCompletable
import app.rx.maybe.MaybeFilterOperator
import app.rx.maybe.MaybeOperator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui3.UiHelpers
import syvodor.SharedInstanceHolder
import app.state.ParcelableStateStore
import app.logging.ErrorLogger
import app.consumers.ViewStateConsumer
import app.napoleon.JalteTia
import logging.Log2
import app.ui4.ComposeUiUtils
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.user.errors.ZalreZoHandler
import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.UserCredentials
import app.user.session.UserSession
import com.google.crypto.tink.shaded.protobuf.U_2
import com.launchdarkly.sdk.android.J_2
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.feature.accountlocked.model.AccountLockedArgsData
import com.norrivia.user.feature.login.model.LoginArgsData
import com.norrivia.user.feature.login.model.LoginState
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import napoleon.licenses.JalteTiaChecker

class LoginViewModel(
    val args: LoginArgsData,
    val mapper: ZalreZoHandler,
    val userManager: UserManager,
    val analyticsLogger: UserEventLogger,
    val biometricAuthUiManager: BiometricPromptLauncher,
    val accountConfigProvider: ConfigProvider,
    val napoleonLicenceUseCase: JalteTiaChecker,
) : InteractorPresenter<LoginFragment>(), FragmentCallbacks {

    /**
     * Set only by LoginBiometricConsumer mode 0, which is subscribed in onFirstResume. Null means
     * no pair has been emitted yet.
     */
    var lastUser: UserFeatureAccountConfig? = null
    var biometricData: BiometricStatus? = null
    /**
     * Written by LoginFlowHandler mode 1 from the first element of each pair it renders.
     */
    var biometricEnabled: Boolean = false
    /**
     * Starts with loading off and no error message. login and every error path write through
     * updateState, and observeFormChanges subscribes to it as a source.
     */
    val loginStateHolder: ParcelableStateStore<LoginState> = ParcelableStateStore(LoginState(false, null))

    /**
     * Without a licence type in args, the session is returned at once as Pair(user, null) and no
     * check is made. With a licence type, one JalteTia for it, marked accepted and allowed, goes
     * to checkLicences, and the returned Single is built from that call and TaggedDispatcher(20,
     * user).
     */
    fun withNapoleonCheck(user: UserSession): Single<*> {
        val licenseType = args.jalteTiaType
        return if (licenseType != null) {
            val l = listOf(JalteTia(licenseType, isAccepted = true, isAllowed = true))
            val full = J_2.H(napoleonLicenceUseCase.checkLicences(l, true))
            val toPair = TaggedDispatcher(20, user)
            i_2(full, toPair, 1)
        } else {
            Single.just(Pair(user, null))
        }
    }

    /**
     * pendingCredentials defaults to null and is read only for a locked account. With credentials
     * the locked screen opens; without them, the stored account is cleared asynchronously.
     */
    fun handleLoginError(throwable: Throwable, pendingCredentials: UserCredentials? = null, isBiometricLogin: Boolean = false) {
        val user = lastUser
        val biometricEnabled = user?.isBiometricEnabled
        val biometricData = this.biometricData
        analyticsLogger.logLoginError(throwable, isBiometricLogin, biometricEnabled, biometricData)
        // The state action only runs for biometric login errors.
        ComposeUiUtils.invokeIf(isBiometricLogin, LoginStateAction(this, 1))
        // Every branch applies the same KycStateUpdate to the login state. A locked account then
        // clears the account or navigates, and any other API error calls consume() before the
        // update.
        if (throwable is ApiException) {
            val errorResponse = throwable.error
            if (errorResponse.isAccountLocked()) {
                loginStateHolder.updateState { KycStateUpdate(this, 1, throwable).invoke(it) as LoginState }
                if (pendingCredentials == null) {
                    // The cast requires the UserRepository implementation and throws for any
                    // other UserManager.
                    val clearAccountAsync = (userManager as UserRepository).clearAccountAsync()
                    // LoginConsumer mode 0 receives the clear result and ErrorLogger logs a
                    // failure. The observer is kept in disposables with the other subscriptions.
                    val consumer = LoginConsumer(this, 0)
                    val onErrorConsumer = ErrorLogger(Log2.logger, 24)
                    val observer = v0_2(consumer, 4, onErrorConsumer)
                    clearAccountAsync.subscribe(observer)
                    MapsSupport.plusAssign(disposables, observer)
                } else {
                    // Reached from login(), which always passes the credentials it tried.
                    navigateToAccountLocked(pendingCredentials)
                }
            } else {
                errorResponse.consume()
                loginStateHolder.updateState { KycStateUpdate(this, 1, throwable).invoke(it) as LoginState }
            }
        } else {
            loginStateHolder.updateState { KycStateUpdate(this, 1, throwable).invoke(it) as LoginState }
        }
    }

    /**
     * navigateToHistory is only logged and does not change what happens next here.
     */
    fun onLoginSuccess(session: UserSession, loadingState: Boolean?, navigateToHistory: Boolean) {
        val userId = session.accountId
        val user = lastUser
        val biometricEnabled = user?.isBiometricEnabled
        val biometricData = this.biometricData
        analyticsLogger.logLoginSuccess(userId, navigateToHistory, biometricEnabled, biometricData)
        val follow = args.resetScreenData
        // The shared screen data is cleared only when loadingState is exactly false and args ask
        // for it. A null loadingState, as produced when no licence check ran, keeps
        // currentScreenData.
        if (loadingState == false && follow == true) {
            UiHelpers.currentScreenData = null
        }
        val v: Fragment = view as LoginFragment
        val isNewUser = session.data.isActive()
        // A null isActive() is treated as true, so LazyProvider(3, v) runs unless the session data
        // reports false. The activity is finished in both cases.
        ComposeUiUtils.invokeIf(isNewUser ?: true, LazyProvider(3, v))
        val activity = v.activity
        activity?.finish()
    }

    /**
     * Builds two independent chains. The first is observed on the Android main thread and feeds
     * ViewStateConsumer(24) for the fragment. The second runs the biometric prompt flow.
     */
    override fun observeBiometricAuth() {
        val authStateChangeFunction = UiStateCallable(26, this)
        val flowObserveOn = s0_2(2, authStateChangeFunction).observeOn(AndroidSchedulers.mainThread())
        val v = view as LoginFragment
        val disableLoginConsumer = ViewStateConsumer(24, v)
        val onErrorConsumer = ErrorLogger(Log2.logger, 23)
        val observer = v0_2(disableLoginConsumer, 4, onErrorConsumer)
        flowObserveOn.subscribe(observer as io.reactivex.rxjava3.core.SingleObserver<Any?>)
        MapsSupport.plusAssign(disposables, observer)

        val view2: Fragment = view as Fragment
        // LoginStateAction in mode 0 goes to the prompt step here, while mode 1 of the same class
        // runs from handleLoginError for biometric failures.
        val increment = LoginStateAction(this, 0)
        val resultHandler = BoundReferenceInvoker(1, analyticsLogger, UserEventLogger::class.java, "logLoginBiometricMethodError", "logLoginBiometricMethodError(Ljava/lang/String;)V", 0, 22)
        val authState = biometricAuthUiManager.biometricAuthApiManager.observeBiometricStatus()
        val firstAuthState = z_2(authState)
        // BiometricEnabledFilter gates the status, which is then moved to the launcher's main
        // scheduler before BiometricPromptStep receives it.
        val observeOn = MaybeFilterOperator(firstAuthState, 0, BiometricEnabledFilter).observeOn(biometricAuthUiManager.rxSchedulers.main)
        val callAuth = BiometricPromptStep(biometricAuthUiManager, view2, increment, resultHandler, 21)
        val authFlow = MaybeOperator(observeOn, callAuth, 2)
        val ignoreElement = IgnoreElementCompletable(9, authFlow)
        ignoreElement.subscribeMaybe({ FactorySupplier(3).invoke() })
    }

    /**
     * Must run before any login for analytics to carry account and biometric data. It also starts
     * the chain that maps the SharedInstanceHolder value to a message.
     */
    override fun onFirstResume() {
        val configFlow = accountConfigProvider.configFlow
        val rxConfig = kotlinx.coroutines.rx3.d_2.b(configFlow)
        val authState = biometricAuthUiManager.biometricAuthApiManager.observeBiometricStatus()
        // combineLatest emits only after both sources have emitted once, then on each change of
        // either. Until then, lastUser and biometricData stay null.
        val combine = Observables.combineLatest(rxConfig, authState)
        val combineConsumer = LoginBiometricConsumer(this, 0)
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any?>()
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val subscribe1 = v_2(combine, combineConsumer, emptyConsumer, emptyAction)
        subscribe1.subscribeObservable({ KoinModuleDispatcher(26).invoke(it) })

        // The source is both subscribed and observed on the background scheduler, so the mapping
        // step does not run on the main thread.
        val accountRes = SharedInstanceHolder.instance.subscribeOn(schedulers().background)
            .observeOn(schedulers().background)
        val flowHandler = LoginFlowHandler(this, 0)
        // LoginFlowHandler mode 0 ignores the Boolean and always yields the
        // account_reopen_closed_rejection_error message, which is then handed to LoginConsumer
        // mode 1.
        val napoleonMap = W_2(accountRes, flowHandler, 0)
        val napoleonConsumer = LoginConsumer(this, 1)
        val napoleonSubscribe = v_2(napoleonMap, napoleonConsumer, emptyConsumer, emptyAction)
        // Errors go to ErrorLogger, and the disposable is kept in disposables.
        val napoleonDisposable = napoleonSubscribe.subscribe(emptyConsumer, ErrorLogger(Log2.logger, 24))
        MapsSupport.plusAssign(disposables, napoleonDisposable)
    }

    /**
     * Logs in with the typed credentials. The login state shows loading meanwhile; a session goes
     * on through withSessionCheck to the success handler, and an error keeps the credentials so a
     * locked account can open the locked screen with them.
     */
    fun submit(username: String, password: String) {
        login(UserCredentials(username, password))
    }

    fun onClickRegisterButton() {
        UiHelpers.navigate(view as NavigationHandler, UserScreenType.REGISTRATION)
    }

    /** A user who has just registered is logged in with the credentials registered. */
    fun afterRegistration(credentials: UserCredentials) {
        login(credentials)
    }

    /**
     * Shared by submit and afterRegistration.
     */
    fun login(credentials: UserCredentials) {
        // Loading is set before the request so the form shows progress at once. A later error
        // update from handleLoginError replaces this state.
        loginStateHolder.updateState { it.copy(isLoading = true, errorMessage = null) }
        (userManager as UserRepository).login(credentials)
            .flatMap { session -> withSessionCheck(session) }
            .subscribeSingle(
                { result -> LoginBiometricConsumer(this, 2).accept(result) },
                { error -> handleLoginError(error, credentials) },
            )
    }

    /** The session with the result of its licence check, as withNapoleonCheck pairs them. */
    fun withSessionCheck(session: UserSession): Single<Any> = withNapoleonCheck(session).map { it }

    /**
     * Typing in either field clears a shown error. The submit button is enabled while both fields
     * hold text, and is rendered with the login state.
     */
    fun observeFormChanges(usernameChanges: Observable<CharSequence>, passwordChanges: Observable<CharSequence>) {
        // merge forwards a change from either field. Mode 1 updates state only when an error is
        // shown, so typing with no error present leaves the state untouched.
        Observable.merge(usernameChanges, passwordChanges)
            .subscribeObservable({ text -> LoginBiometricConsumer(this, 1).accept(text) })
        // Waits for one value from each field and from the state holder. For example, username
        // "ab" with an empty password gives Pair(false, state), so the form is rendered with
        // false.
        Observable.combineLatest(usernameChanges, passwordChanges, loginStateHolder) { username, password, state ->
            Pair(username.isNotEmpty() && password.isNotEmpty(), state)
        }
            .subscribeObservable({ pair -> LoginFlowHandler(this, 1).accept(pair) })
    }

    /** The user store the biometric login goes through. */
    val userInteractor: UserRepository
        get() = userManager as UserRepository

    fun navigateToAccountLocked(credentials: UserCredentials) {
        val screenType = UserScreenType.ACCOUNT_LOCKED
        // The username is trimmed and the password is passed as typed. The reason is always
        // attempts_failed for this navigation.
        val args = AccountLockedArgsData(credentials.username.trim().toString(), credentials.password, "attempts_failed")
        val nav = view as NavigationHandler
        UiHelpers.navigate(nav, screenType, args, 4)
    }
}
