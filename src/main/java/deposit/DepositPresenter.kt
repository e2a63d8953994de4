/*
 * Presents the deposit screen: it merges the user, the remote config, its own saved DepositState,
 * an eligibility stream and a boolean feature flag into one stream of screen states for the view,
 * and starts the limits, deposit and payment-provider requests the view asks for. The screen state
 * lives in stateSubject, which updateState changes, which feeds back into the merged stream, and
 * which saveState and restoreState carry across a Bundle. Nothing is rendered until onFirstResume
 * builds the merged stream and subscribes to the screen events. Each subscription made here is
 * added to disposables right after it starts.
 */
package deposit

import android.os.Bundle
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.user.config.paymentiq.PaymentIqFeatureFlagConfig
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.p0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.Objects
import kotlinx.coroutines.flow.map
import optional.OptionalValue
import app.presentation.base.InteractorPresenter
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.ConfigProvider
import app.consent.UserManager
import app.consent.UserDataRefresher
import app.consent.SeonFraudService
import app.analytics.user.UserEventLogger
import app.flow2.FenreNiaStatusUseCase
import app.featureflag2.FeatureFlagGateway
import app.featureflag3.FeatureFlagsHolder
import payment.AppVersionProvider
import app.user.session.UserSession
import app.state.ParcelableStateStore
import app.ui.handlers.ReducerFunction
import app.snackbar3.SnackbarInfo
import app.rxutil.DisposableUtils
import logging.Logger
import app.logging.ErrorLogger
import app.callbacks.ViewCallback
import io.reactivex.rxjava3.core.Observable as EventStream
import app.equality.StateEquality
import app.events.DepositScreenEvents
import observers.CallbackObserver
import money.transfer2.MoneyTransferDepositMapper
import money.transfer.WithdrawView
import money.transfer.MoneyTransferFragmentScreenUiState

/**
 * The constructor parameters are only copied into fields below, some under new names, so the
 * static companion helpers that take the presenter as an argument can reach every collaborator.
 */
class DepositPresenter(
    argsData: DepositArgsData,
    mapper: MoneyTransferDepositMapper,
    userManager: UserManager,
    userInteractor: UserDataRefresher,
    userPreferencesManager: UserPreferencesManager,
    configProvider: ConfigProvider,
    depositEligibilityInteractor: DepositTypeObserver,
    seonManager: SeonFraudService,
    analyticsEventLogger: UserEventLogger,
    submitFenreNiaUseCase: FenreNiaStatusUseCase,
    getPaymentIqFeatureFlagConfigUseCase: FeatureFlagsHolder,
    observeDepositTransaksFlagUseCase: FeatureFlagGateway,
    transaksRepository: AppVersionProvider,
) : InteractorPresenter<DepositView>(), WithdrawView {

    /**
     * The store is a direct source of the combineLatest in onFirstResume, so each updateState call
     * makes it emit again, and the combiner re-runs once every other source has emitted at least
     * once.
     */
    val stateSubject = ParcelableStateStore(
        DepositState(MoneyTransferType.DEPOSIT_ONLINE, 0.0, 0.0, 0.0, "", 0.0, null, false, false)
    )
    val args = argsData
    val mapper = mapper
    val userManager = userManager
    val userInteractor = userInteractor
    val userPreferencesManager = userPreferencesManager
    val configProvider = configProvider
    val depositEligibilityInteractor = depositEligibilityInteractor
    val seonManager = seonManager
    val analyticsEventLogger = analyticsEventLogger
    val submitFenreNiaUseCase = submitFenreNiaUseCase
    val paymentIqFlagUseCase = getPaymentIqFeatureFlagConfigUseCase
    val observeTransaksFlagUseCase = observeDepositTransaksFlagUseCase
    val transaksRepository = transaksRepository
    /**
     * Reading this field before it is assigned throws; accountConfig is the guarded way to read
     * it, and it returns null instead.
     */
    lateinit var configStore: UserFeatureAccountConfig

    /** The account config the limits fetch kept; null before it arrived. */
    val accountConfig: UserFeatureAccountConfig?
        get() = if (::configStore.isInitialized) configStore else null

    /** The texts of the screen's links and dialogs. */
    val localization get() = mapper.localizationManager
    /**
     * There is no guarded accessor here, so a read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: UserSession

    init {
        // This runs once for each presenter instance, at construction, whether or not the screen
        // ever resumes.
        analyticsEventLogger.trackPayload(Events.DepositIntent())
    }

    /** The view the error consumers show their snackbars on. */
    fun requireView(): DepositView = getView()

    /**
     * Builds the render pipeline and the screen-event subscription, and only then asks
     * userInteractor to refresh.
     */
    override fun onFirstResume() {
        val userUpdates = io.reactivex.rxjava3.internal.operators.observable.v_2(
            userManager.observeUser(),
            DepositPresenterConsumer(this, 1),
            io.reactivex.rxjava3.internal.functions.c_2.d,
            io.reactivex.rxjava3.internal.functions.c_2.c,
        )
        // configFlow is turned into an Rx source twice, in two separate calls: this one feeds
        // combineLatest directly, and the next one is the input from which the eligibility stream
        // is built.
        val configUpdates = kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow)
        val firstConfig = z_2(kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow))
        val eligibilityUpdates = p0_2(firstConfig, 4, DepositPresenterCallback(this, 1))
        // The flag is read under the SERVICES_STATUS product key, with false given as its default
        // value, and is one of the five sources of the merged stream.
        val transaksFlagUpdates = kotlinx.coroutines.rx3.d_2.b(
            observeTransaksFlagUseCase.featureFlagLib.observeBooleanFeatureFlag(
                "online.wallet.transaksDeposit",
                false,
                FeatureFlagProductKey.SERVICES_STATUS,
            )
        )

        // User, config, state, eligibility and Transaks flag together drive the screen items.
        val combined = EventStream.combineLatest(
            userUpdates,
            configUpdates,
            stateSubject,
            eligibilityUpdates,
            transaksFlagUpdates,
            DepositFunctions.COMBINER,
        )
        // distinctUntilChanged uses StateEquality.comparer to drop merged values that it judges
        // equal to the previous one, so an emission that changes nothing the comparer checks, such
        // as the same user arriving again, is neither mapped again nor rendered again.
        val uiStates = W_2(
            combined.distinctUntilChanged(StateEquality.comparer),
            DepositUiStateFunction(mapper, 1),
            0,
        )
        // Each distinct state is cast to MoneyTransferFragmentScreenUiState before it is rendered.
        // A value of any other type would throw ClassCastException inside this callback.
        stateRegistry(uiStates) { getView().renderUiState(it as MoneyTransferFragmentScreenUiState) }

        // DepositScreenEvents.stream is shared and is combined here with
        // DepositFunctions.DEPOSIT_FILTER. It is subscribed on the background scheduler and
        // delivered on the main one, so the callback may touch the view.
        val screenEvents = io.reactivex.rxjava3.internal.operators.observable.t_2(
            DepositScreenEvents.stream,
            DepositFunctions.DEPOSIT_FILTER,
            1,
        )
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
        // Errors from the event stream go to ErrorLogger, not to the view, so a failing event
        // produces no snackbar.
        val eventObserver = CallbackObserver(
            DepositPresenterCallback(this, 2),
            ErrorLogger(Logger.instance, 4),
            io.reactivex.rxjava3.internal.functions.c_2.c,
        )
        screenEvents.subscribe(eventObserver)
        DisposableUtils.add(disposables, eventObserver)

        // The refresh is requested only after the user stream and the event stream are both
        // subscribed.
        userInteractor.refresh()
    }

    override fun selectTransferType(type: MoneyTransferType) {
        // The new transfer type reaches the view through the merged stream, not through a direct
        // render call.
        stateSubject.updateState { StateUpdater(type, 0)(it) as DepositState }
    }

    override fun restoreState(bundle: Bundle?) {
        // The whole DepositState round-trips through the Bundle, and a null bundle is passed on to
        // the store unchanged.
        stateSubject.restoreState(bundle)
    }

    override fun saveState(bundle: Bundle) {
        stateSubject.saveState(bundle)
    }

    /**
     * Takes the config from configFlow and passes it through DepositPresenterCallback(this, 0) and
     * then DepositUiStateFunction(mapper, 0) on the background scheduler. The result goes to a
     * ViewCallback on the main scheduler. getView() is evaluated when this method is called, so
     * the callback holds the view that is attached at that moment.
     */
    override fun fetchDepositLimits() {
        val configSingle = z_2(kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow))
            .observeOn(schedulers().background)
        val checkedConfig = io.reactivex.rxjava3.internal.operators.single.g_2(
            configSingle,
            DepositPresenterCallback(this, 0),
            2,
        )
        val limits = io.reactivex.rxjava3.internal.operators.single.i_2(
            checkedConfig,
            DepositUiStateFunction(mapper, 0),
            1,
        )
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
        val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(
            ViewCallback(13, getView()),
            4,
            ErrorLogger(Logger.instance, 4),
        )
        limits.subscribe(observer)
        DisposableUtils.add(disposables, observer)
    }

    /**
     * The state is updated first, before any network work starts. The attempt is then logged with
     * the amount as text, so 25.0 becomes "25.0". After that the config is read and DepositFlow
     * runs with the amount, the affordability flag and the type, with DepositPresenterAction(this,
     * 0) attached to the same subscription.
     */
    fun deposit(
        amount: Double,
        isAffordabilityChecked: Boolean,
        type: MoneyTransferType,
    ) {
        stateSubject.updateState { ReducerFunction(23)(it) as DepositState }
        analyticsEventLogger.trackPayload(
            Events.DepositAttempt(
                amount.toString(),
                "",
            )
        )

        val configSingle = z_2(kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow))
        val eligibilitySingle = io.reactivex.rxjava3.internal.operators.single.g_2(
            configSingle,
            DepositPresenterCallback(this, 3),
            0,
        )
        val finallyAction = DepositPresenterAction(this, 0)
        val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(
            DepositFlow(this, amount, isAffordabilityChecked, type),
            4,
            ErrorLogger(Logger.instance, 6),
        )
        // The observer was constructed on the line above, so this check cannot fail here. It keeps
        // the null check that RxJava's subscribe contract asks for.
        Objects.requireNonNull(observer, "observer is null")
        // Subscription failures other than NPE are wrapped the way RxJava reports them.
        try {
            // finallyAction is wrapped around the observer that is subscribed, while disposables
            // keeps only the inner observer.
            eligibilitySingle.subscribe(
                io.reactivex.rxjava3.internal.operators.observable.v0_2(observer, finallyAction)
            )
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
        }
        DisposableUtils.add(disposables, observer)
    }

    /**
     * Only online, Fenretia and Pix deposits remember their last amount; every other transfer type
     * leaves the preferences untouched.
     */
    fun saveLastAmount(transferType: MoneyTransferType, amount: Double) {
        // For example, DEPOSIT_PIX with 50.0 stores 50.0 as the last Pix amount, while
        // DEPOSIT_TRANSAKS falls into the else branch and leaves the preferences as they were.
        when (transferType) {
            MoneyTransferType.DEPOSIT_ONLINE -> {
                userPreferencesManager.setLastDepositOnlineAmount(amount)
            }

            MoneyTransferType.DEPOSIT_FENRETIA -> {
                userPreferencesManager.setLastDepositFenretiaAmount(amount)
            }

            MoneyTransferType.DEPOSIT_PIX -> {
                userPreferencesManager.setLastDepositPixAmount(amount)
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * These helpers are static and take the presenter explicitly, so they work only through its
     * public members: its fields, getView, schedulers and disposables.
     */
    companion object {
        /**
         * Puts the user's debt details into the deposit state where it holds any; DepositState has
         * no debt fields, so the state passes through unchanged (ProviderFunction kind 13).
         */
        val applyDebtInfoIfExistsUseCase: (DepositState) -> DepositState = { state -> state }

        /**
         * A null amount is shown as 0.0, isSuccess alone picks SUCCESS or FAILURE, and no
         * transaction code is passed to the dialog.
         */
        @JvmStatic
        fun showTransaksDepositResult(presenter: DepositPresenter, amount: Double?, isSuccess: Boolean) {
            val data = MoneyTransferResultDialogArgsData(
                MoneyTransferType.DEPOSIT_TRANSAKS,
                amount ?: 0.0,
                status = if (isSuccess) MoneyTransferResultStatus.SUCCESS else MoneyTransferResultStatus.FAILURE,
            )
            presenter.getView().showMoneyTransferResultDialog(data)
        }

        @JvmStatic
        fun startPaymentIqFlow(presenter: DepositPresenter, amount: Double, isAffordabilityChecked: Boolean) {
            // Each flag value is wrapped in OptionalValue, so a config that is absent can still
            // pass through Rx, which does not accept null items.
            val paymentIqConfigFlow = presenter.paymentIqFlagUseCase.featureFlagLib.observe(
                "ops.paymentIQAsAlternative",
                PaymentIqFeatureFlagConfig::class.java,
                FeatureFlagProductKey.DEFAULT,
            )
            val paymentIqConfigBox = z_2(kotlinx.coroutines.rx3.d_2.b(paymentIqConfigFlow.map { OptionalValue(it) }))
            val flagBox = io.reactivex.rxjava3.internal.operators.single.i_2(
                paymentIqConfigBox,
                DepositBrowserMapper(presenter, amount, isAffordabilityChecked, 0),
                0,
            )
            // Two DepositBrowserMapper steps turn the flag value into the provider result, and
            // only that result is moved to the main thread. From there, BrowserEventConsumer
            // handles a success, and MultiActionHolder, which knows the affordability flag,
            // handles an error.
            val providerBox = io.reactivex.rxjava3.internal.operators.single.i_2(
                flagBox,
                DepositBrowserMapper(presenter, amount, isAffordabilityChecked, 1),
                1,
            ).observeOn(presenter.schedulers().main)
            val finallyAction = DepositPresenterAction(presenter, 2)
            val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(
                BrowserEventConsumer(presenter, 0),
                4,
                MultiActionHolder(presenter, isAffordabilityChecked, 0),
            )
            Objects.requireNonNull(observer, "observer is null")
            // Subscription failures other than NPE are wrapped the way RxJava reports them.
            try {
                providerBox.subscribe(
                    io.reactivex.rxjava3.internal.operators.single.f_2(observer, finallyAction, 0)
                )
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
            }
            DisposableUtils.add(presenter.disposables, observer)
        }

        @JvmStatic
        fun startFenreNia(presenter: DepositPresenter, amount: Double) {
            // Only the result is moved to the UI thread; the scheduler the deposit itself runs on
            // is left to submitFenreNia.
            val fenreNia = presenter.submitFenreNiaUseCase.submitFenreNia(amount)
                .observeOn(presenter.schedulers().main)
            val finallyAction = DepositPresenterAction(presenter, 4)
            // Success goes to FenreNiaResultConsumer together with the amount. Errors go to
            // DepositPresenterConsumer(presenter, 0) rather than to an ErrorLogger.
            val observer = io.reactivex.rxjava3.internal.operators.observable.v0_2(
                FenreNiaResultConsumer(amount, 0, presenter),
                4,
                DepositPresenterConsumer(presenter, 0),
            )
            Objects.requireNonNull(observer, "observer is null")
            // Subscription failures other than NPE are wrapped the way RxJava reports them.
            try {
                fenreNia.subscribe(
                    io.reactivex.rxjava3.internal.operators.single.f_2(observer, finallyAction, 0)
                )
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
            }
            DisposableUtils.add(presenter.disposables, observer)
        }

        /**
         * A payment page's result: the result dialog of the online deposit with the amount last
         * entered, its transaction code, and success or failure.
         */
        @JvmStatic
        fun onPaymentResult(presenter: DepositPresenter, transactionId: String?, isSuccess: Boolean) {
            // The amount is read from the state at the moment the result arrives. For example, a
            // failed result with a null id while onlineDepositAmount is 40.0 shows 40.0, FAILURE
            // and no transaction code.
            val data = MoneyTransferResultDialogArgsData(
                MoneyTransferType.DEPOSIT_ONLINE,
                presenter.stateSubject.currentState().onlineDepositAmount,
                transactionCode = transactionId,
                status = if (isSuccess) MoneyTransferResultStatus.SUCCESS else MoneyTransferResultStatus.FAILURE,
            )
            presenter.getView().showMoneyTransferResultDialog(data)
        }

        @JvmStatic
        fun resolveException(presenter: DepositPresenter, error: Throwable) {
            // The state is reduced first and only then is the snackbar shown. A null error.message
            // leaves the snackbar message null.
            presenter.stateSubject.updateState { ReducerFunction(25)(it) as DepositState }
            presenter.getView().showError(
                SnackbarInfo(
                    message = error.message,
                )
            )
        }
    }
}
