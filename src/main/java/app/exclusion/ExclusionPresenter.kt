/*
 * Drives the exclusion screen from the account config, the user, withdrawal eligibility and a
 * local state store. onFirstResume loads the config once, keeps it, pushes the static title to the
 * fragment and starts listening for dialog confirmations. onStart combines the live sources with
 * the store, maps them off the main thread and renders the result, and also listens for row clicks
 * and config changes. submit checks the stored state and opens the confirmation dialog, and its
 * answer reaches exclude, which sends the request. setLoading is shared by both paths, and every
 * subscription made in onFirstResume and onStart is added to disposables.
 */
package app.exclusion

import app.consent.AccountRequestSupplier
import app.consent.ResponsibleGamingSupplier
import app.consent.UserManager
import app.consent.UserRepository
import app.content.LaunchConfigProvider
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import app.ui.binding2.ExclusionBinding
import collections.Conditions
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.navigation.UserDialogScreenType
import functions.MapperFunction
import handlers.BooleanStateUpdater
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import app.logging.ErrorLogger
import logging.Log2
import app.exclusion.helper.ExclusionHelper
import observers.CallbackObserver
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asObservable
import com.norrivia.user.data.rest.model.requests.CloseAccountRequest
import schedulers.AppSchedulers
import app.ui3.UiHelpers
import org.joda.time.DateTime
import exclusion.ExclusionBottomSheetEvents
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.function.Supplier
import peltetro.exclusion.ui.ExclusionStaticDataUiState

class ExclusionPresenter(
    @JvmField val argsData: ExclusionArgsData,
    @JvmField val mapper: ExclusionHelper,
    @JvmField val userFeatureAccountConfigProvider: ConfigProvider,
    @JvmField val userManager: UserManager,
) : InteractorPresenter<ExclusionFragment>() {

    /**
     * Filled by the config mapping in onFirstResume; while it is null, submit does nothing.
     */
    @JvmField
    var config: UserFeatureAccountConfig? = null

    /**
     * pause disposes it, if set, and clears it.
     */
    @JvmField
    var pauseObserver: CallbackObserver<Any>? = null

    /** The reason input's text subscription, made once on the first footer render. */
    @JvmField
    var reasonDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /** The confirmation dialog's answers' subscription, in disposables while open. */
    @JvmField
    var confirmDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Passed to combineLatest in onStart as a live source, so each state update, including
     * setLoading's, re-runs the UI mapping.
     */
    @JvmField
    val stateStore: ParcelableStateStore<ExclusionState> =
        ParcelableStateStore(ExclusionState(TimeOutPeriodType.NONE, null, false, CancelReasonType.NONE, ""))

    override fun onFirstResume() {
        // The config stream is subscribed on the background scheduler and observed on the main
        // thread, so restoreState runs on the UI thread.
        val configObservable = kotlinx.coroutines.rx3.d_2.b(
            userFeatureAccountConfigProvider.configFlow
        )
        val configSingle = z_2(configObservable).subscribeOn(AppSchedulers.background)
        // The config is kept, and the screen gets its title for the exclusion type.
        val configConsumer = Function<UserFeatureAccountConfig, ExclusionStaticDataUiState> { config = it; ExclusionStaticDataUiState(mapper.titleFor(argsData.type)) }
        val single = io.reactivex.rxjava3.internal.operators.single.i_2(configSingle, configConsumer, 1).observeOn(AndroidSchedulers.mainThread())
        // The view is read once, when this runs; the cast fails if no ExclusionFragment is
        // attached.
        val fragment = getView() as ExclusionFragment
        val viewConsumer = Consumer<ExclusionStaticDataUiState> { fragment.restoreState(it) }
        val logger = Log2.logger
        val errorLogger = ErrorLogger(logger, 8)
        val observer = v0_2(viewConsumer, 4, errorLogger)
        single.subscribe(observer)
        // Adding the observer to disposables cancels the load together with the presenter's other
        // subscriptions.
        DisposableUtils.addTo(disposables, observer)
        // The confirmation dialog's answer sends the exclusion. This runs from both onViewCreated and onResume: an
        // open subscription is kept, so one answer sends one request.
        if (confirmDisposable?.isDisposed != false) {
            // Observed on the main thread because exclude calls setLoading, which touches the
            // view's buttons.
            confirmDisposable = ExclusionBottomSheetEvents.confirmations.observeOn(AndroidSchedulers.mainThread()).subscribe { exclude(it) }
            disposables.add(confirmDisposable!!)
        }
    }

    /**
     * pauseObserver is nulled after disposal, so a later pause finds nothing to dispose.
     */
    override fun pause() {
        clearSubscriptions()
        val observer = pauseObserver
        if (observer != null) {
            observer.dispose()
        }
        pauseObserver = null
    }

    /**
     * combineLatest emits only after the config, the user, eligibility and the state store have
     * each emitted once, and again whenever any of them changes.
     */
    override fun onStart() {
        val configObservable = kotlinx.coroutines.rx3.d_2.b(
            userFeatureAccountConfigProvider.configFlow
        )
        val configAction = ExclusionUiConsumer(this, 0)
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>()
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val configUpdates = v_2(configObservable, configAction, emptyConsumer, emptyAction)
        val userRepository = userManager as UserRepository
        val loggedInUser = userRepository.observeUser()
        // Eligibility is fetched once, and combineLatest reuses that value with each later config,
        // user or state change.
        val userState = userRepository.getWithdrawalEligibility().toObservable()
        val combiner = ExclusionDataConsumer(this, 0)
        val combined = Observable.combineLatest(configUpdates, loggedInUser, userState, stateStore, combiner)
        val background = AppSchedulers.background
        val subscribed = combined.observeOn(background)
        val mapperFunction = MapperFunction(22, mapper)
        // The mapping runs on the background scheduler; distinctUntilChanged depends on the UI
        // state's equals, so a state equal to the last one is not rendered again.
        val uiStates = W_2(subscribed, mapperFunction, 0).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val stateAction = ExclusionUiConsumer(this, 1)
        val stateCallback = ExclusionDataConsumer(this, 1)
        val stateObserver = CallbackObserver(stateAction, stateCallback, emptyAction)
        uiStates.subscribe(stateObserver)
        val disposables = disposables
        DisposableUtils.addTo(disposables, stateObserver)
        // Row clicks and config changes from the bottom sheet each get their own observer, have
        // their errors sent to an error logger, and are disposed with the rest.
        val actions = ExclusionBottomSheetEvents.rowClickSubject.subscribeOn(background)
        val actionCallback = ExclusionDataConsumer(this, 2)
        val logger = Log2.logger
        val actionErrorConsumer = ErrorLogger(logger, 14)
        val actionObserver = CallbackObserver(actionCallback, actionErrorConsumer, emptyAction)
        actions.subscribe(actionObserver)
        DisposableUtils.addTo(disposables, actionObserver)
        val configChanges = ExclusionBottomSheetEvents.configChanges.subscribeOn(background)
        val configConsumer = ExclusionUiConsumer(this, 0)
        val configErrorConsumer = ErrorLogger(logger, 12)
        val configObserver = CallbackObserver(configConsumer, configErrorConsumer, emptyAction)
        configChanges.subscribe(configObserver)
        DisposableUtils.addTo(disposables, configObserver)
    }

    /**
     * Sends the confirmed exclusion: a closure closes the account, a self exclusion ends at the picked
     * date (open-ended periods have none), the time-out types end at the computed time (a self exclusion as a
     * time-out with an open-ended period is sent as a self exclusion with no end). On success the
     * user is refreshed and the screen closes (ExclusionFinishAction 0); a failure ends the loading.
     */
    fun exclude(data: ExclusionDialogArgsData) {
        val users = userManager as UserRepository
        // Set before the request is built, so submit refuses a second tap while this request runs.
        setLoading(true)
        // Waits for the first value of the user data config flow and passes it to the responsible
        // gaming requests; if the flow ends without a value, firstOrError fails and doOnError ends
        // the loading.
        val request = users.userDataConfigProvider.configFlow.asObservable().firstOrError().flatMapCompletable { format ->
            when (data.type) {
                ExclusionType.ACCOUNT_CLOSURE -> AccountRequestSupplier(users, 2, CloseAccountRequest()).get() as Completable
                // Deferred so that the supplier is only called when the Completable is subscribed.
                ExclusionType.SELF_EXCLUSION -> Completable.defer {
                    (ResponsibleGamingSupplier(users, mapper.dateTimeFor(data.timeOutPeriod ?: TimeOutPeriodType.NONE, data.lockedUntil), format, 0).get() as Single<*>).ignoreElement()
                }
                ExclusionType.SELF_EXCLUSION_AS_TIME_OUT -> Completable.defer {
                    (ResponsibleGamingSupplier(users, data.time, format, if (data.time == null) 0 else 1).get() as Single<*>).ignoreElement()
                }
                else -> Completable.defer { (ResponsibleGamingSupplier(users, data.time, format, 1).get() as Single<*>).ignoreElement() }
            }
        }
        // Both outcomes touch the view, so results are observed on the main thread; success leaves
        // the loading state on while the finish action runs.
        execute(request.observeOn(AndroidSchedulers.mainThread()).doOnError { setLoading(false) }.doOnComplete(ExclusionFinishAction(this, 0)))
    }

    /**
     * Opens the dialog only when nothing is loading, the config has arrived and
     * ExclusionHelper.canSubmit accepts the state; otherwise it returns without feedback.
     */
    fun submit() {
        val state = stateStore.currentState()
        if (!state.isLoading) {
            val config = this.config
            if (config != null) {
                val args = argsData
                val exclusionType = args.type
                val mapper = this.mapper
                if (ExclusionHelper.canSubmit(config, exclusionType, state)) {
                    val fragment = getView() as ExclusionFragment
                    val type = args.type
                    // The end time is only computed for time-out based exclusions
                    val time = Conditions.ifTrue(
                        Conditions.isAnyOf(type, ExclusionType.TIME_OUT, ExclusionType.SELF_EXCLUSION_AS_TIME_OUT),
                        Supplier { mapper.dateTimeFor(state.selectedPeriod, state.selectedDateTime) }
                    ) as DateTime?
                    val lockedUntil = state.selectedDateTime
                    val timeOutPeriod = state.selectedPeriod
                    // The dialog gets both the raw selection and the computed time: exclude reads
                    // the period and lockedUntil for SELF_EXCLUSION, time for the time-out types,
                    // and none of them for ACCOUNT_CLOSURE.
                    val data = ExclusionDialogArgsData(type, timeOutPeriod, lockedUntil, time)
                    UiHelpers.showDialog(fragment, UserDialogScreenType.RESPONSIBLE_GAMBLING_EXCLUSION_DIALOG, data)
                }
            }
        }
    }

    /**
     * Writes the flag into the state store, which feeds the onStart pipeline, and sets both
     * buttons directly so they change at once; the buttons are skipped while the binding is null.
     */
    fun setLoading(loading: Boolean) {
        val updater = BooleanStateUpdater(loading, 2)
        stateStore.updateState(updater)
        val binding = (getView() as ExclusionFragment).binding as ExclusionBinding?
        if (binding != null) {
            binding.headerButton.setLoading(loading)
            binding.footerButton.setLoading(loading)
        }
    }
}
