/*
 * Runs the withdrawal screen by checking withdrawal eligibility, submitting withdrawal requests
 * and routing the user to ID verification, a payment page or a result dialog. On first resume it
 * joins five sources into one WithdrawInputData: the user, the latest eligibility, the config, the
 * screen state and the Transaks flag. The mapper turns that into the view's full state. Event
 * streams and user actions write into stateRelay, so each write reaches the view again through
 * that join. currentObnetia is filled by observeConfig and read by submitWithdrawalRequest. Every
 * subscription is added to disposables.
 */
package app.di.modules2

import app.freetoplay.FreeToPlayLambda
import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import logging.Log2 as Logger2
import app.consent.SeonFraudService
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.events.DepositScreenEvents
import app.events.WithdrawEvents
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import app.featureflag2.FeatureFlagChecker
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import hostapi.ApiErrorMapper
import app.money.MoneyTransferTypeListener
import app.ui3.UiHelpers
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import payment.AppVersionProvider
import app.user.session.UserSession
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.model.WithdrawObnetia
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import withdrawal.presentation.PixWithdrawMapper
import withdrawal.presentation.WithdrawInputData

/**
 * Implements MoneyTransferTypeListener, so selections in the expandable type list arrive through
 * onTypeSelected.
 */
class WithdrawPresenter(
    private val mapper: PixWithdrawMapper,
    private val userManager: UserManager,
    private val userInteractor: UserDataRefresher,
    val userPreferencesManager: UserPreferencesManager,
    private val configProvider: ConfigProvider,
    private val seonManager: SeonFraudService,
    val analyticsEventLogger: UserEventLogger,
    private val kycAnalyticsLogger: UserFeatureSubscriber,
    val inAppReviewProvider: ApiErrorMapper,
    private val withdrawTransaksEnabledUseCase: FeatureFlagChecker,
    val transaksRepository: AppVersionProvider,
) : InteractorPresenter<WithdrawView>(), MoneyTransferTypeListener {

    /** The account config last seen; WithdrawEventHandler kind 0 keeps it here as it updates the state. */
    var config: UserFeatureAccountConfig? = null

    /**
     * Starts with every amount at zero and every flag off. It is also a source of the
     * combineLatest in onFirstResume, so each updateState here maps the whole screen state again.
     */
    val stateRelay = ParcelableStateStore(
        WithdrawState(
            expandedType = null,
            baseAmount = 0.0,
            instantWithdrawAmount = 0.0,
            obnetiaWithdrawAmount = 0.0,
            bankWithdrawAmount = 0.0,
            pixWithdrawAmount = 0.0,
            onlineWithdrawAmount = 0.0,
            pixKey = null,
            isLoading = false,
            showConversionRate = false,
            canStartIdVerification = false,
            showDisabledWeekendInstantWithdraw = false,
            showIdVerificationArea = false,
            withdrawalRequestEligible = false,
            bankAccountReferenceStateType = WithdrawBankAccountReferenceStateType.DEFAULT,
            depositWerewolfSegmentFeatureEnabled = false,
            allInValue = null,
            selectedBankCode = "",
            cashappAmount = 0.0,
            cashappHandle = null,
            cashappEnabled = false,
            isTransactionErrorTransaks = false
        )
    )
    /**
     * Guards observeConfig: it is set true on the io thread before mapping and false on the main
     * thread after, and a config arriving while it is true is dropped.
     */
    private var loading: Boolean = false
    /**
     * Filled only by onFirstResume, and only when the fetched list contains the last selected
     * marketingId; otherwise it stays null.
     */
    var betshops: List<ObneTia>? = null
    /**
     * Stays null until observeConfig has delivered a config, so an earlier withdrawal logs a null
     * currency.
     */
    private var currentObnetia: UserFeatureAccountConfig? = null
    /**
     * Holds the latest eligibility result from checkWithdrawEligibility and replays it to any new
     * subscriber, such as the combineLatest in onFirstResume.
     */
    private val destroySubject: BehaviorSubject<WithdrawalEligibilityData> = BehaviorSubject.create()

    private var seonSession: UserSession? = null

    /**
     * Fetches eligibility again rather than using the cached value. Eligible users submit, other
     * users go to ID verification, and a failed check shows the failure dialog with amount 0.0.
     */
    fun requestWithdrawal(request: WithdrawalRequestData) {
        userManager.getWithdrawalEligibility()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { eligibility ->
                    if (eligibility.isEligible) {
                        submitWithdrawalRequest(request)
                    } else {
                        startIdVerification()
                    }
                },
                { showDepositResult(null, false) }
            )
            .also { disposables += it }
    }

    /**
     * The request type decides the outcome: it picks the analytics entry, the browser path and the
     * Seon method.
     */
    fun submitWithdrawalRequest(request: WithdrawalRequestData) {
        val type = request.type
        val accountCurrency = currentObnetia?.currency

        analyticsEventLogger.logWithdrawRequest(type, accountCurrency)

        userManager.withdraw(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An online withdrawal the server continues on its payment page opens the page,
                // which reports the result back (WithdrawEventHandler 3 in onFirstResume).
                val paymentUrl = it.paymentUrl
                // Only an ONLINE request with a non-null paymentUrl opens the browser. An ONLINE
                // request without a URL falls through to Seon tracking and the success dialog.
                if (type == WithdrawalType.ONLINE && paymentUrl != null) {
                    val title = mapper.formatSpannable("withdrawal_online")
                    WithdrawEventHandler(this, 4).accept(MoneyTransferBrowserArgsData(title, paymentUrl, MoneyTransferType.WITHDRAW_ONLINE, request.amount))
                    // Leaving here skips Seon tracking and the result dialog. The payment page's
                    // own result comes back later through DepositScreenEvents.
                    return@subscribe
                }
                // Tracked only after the server accepted the withdrawal, so failed requests are
                // never reported to Seon.
                seonManager.trackTransaction(SeonTransactionType.WITHDRAWAL, mapToSeonMethod(request), null, userManager.observeUser())
                showDepositResult(request.amount, true)
            }, {
                // On failure the dialog shows 0.0, not the requested amount.
                showDepositResult(value = 0.0, success = false)
            })
            .also { disposables += it }
    }

    /**
     * Written as an exhaustive when with no else branch, so adding a WithdrawalType entry fails
     * compilation until a Seon method is mapped for it.
     */
    private fun mapToSeonMethod(request: WithdrawalRequestData): SeonMethodType =
        when (request.type) {
            WithdrawalType.INSTANT -> SeonMethodType.INSTANT
            WithdrawalType.BET_SHOP -> SeonMethodType.AGENCY
            WithdrawalType.BANK_TRANSFER -> SeonMethodType.BANK
            WithdrawalType.PIX -> SeonMethodType.PIX
            WithdrawalType.ONLINE -> SeonMethodType.SAFECHARGE
            WithdrawalType.FENRETIA -> SeonMethodType.FENRETIA
        }


    /**
     * A null value is shown as 0.0, and success picks the status. For example, (null, false) gives
     * amount 0.0 with FAILURE.
     */
    private fun showDepositResult(value: Double?, success: Boolean) {
        MoneyTransferResultDialogArgsData(
            transferType = MoneyTransferType.DEPOSIT_TRANSAKS,
            amount = value ?: 0.0,
            status = if (success) MoneyTransferResultStatus.SUCCESS else MoneyTransferResultStatus.FAILURE
        ).let { UiHelpers.navigate(view, UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG, it) }
    }

    fun openObnetiaMap(type: MoneyTransferType) {
        ObnetiaMapArgsData(withdrawType = type).let { UiHelpers.navigate(view, UserScreenType.OBNETIA_MAP, it) }
    }

    /**
     * The source is set before logging so the verification event is attributed to the withdrawal
     * campaign. The subscription handed back through the trailing lambda joins disposables, so it
     * ends with the presenter.
     */
    fun startIdVerification() {
        kycAnalyticsLogger.source = CAMPAIGN_WITHDRAWAL
        kycAnalyticsLogger.logVerificationStarted(
            userManager,
            configProvider, FreeToPlayLambda(5, this)) { disposables += it }
        UiHelpers.navigate(view, UserScreenType.ID_VERIFICATION)
    }

    /**
     * Matching on ordinals ties this to the declaration order of MoneyTransferType. Reordering its
     * entries would store an amount under the wrong preference. For example, ordinal 7 goes to the
     * instant amount, and any ordinal not listed stores nothing.
     */
    fun saveLastWithdrawAmount(type: MoneyTransferType, amount: Double) {
        // Ordinals of the withdraw entries of MoneyTransferType
        when (type.ordinal) {
            7 -> userPreferencesManager.setLastWithdrawInstantAmount(amount)
            10 -> userPreferencesManager.setLastWithdrawObnetiaAmount(amount)
            9 -> userPreferencesManager.setLastWithdrawBankAmount(amount)
            8 -> userPreferencesManager.setLastWithdrawOnlineAmount(amount)
            11 -> userPreferencesManager.setLastBrileVioAmount(amount)
            12 -> userPreferencesManager.setLastWithdrawPixAmount(amount)
            else -> Unit
        }
    }

    /**
     * Logged once for each presenter instance, when it is constructed.
     */
    init {
        analyticsEventLogger.logEvent(null, "Withdrawal_WithdrawIntent")
    }

    companion object {
        /**
         * Written to kycAnalyticsLogger.source by startIdVerification.
         */
        private const val CAMPAIGN_WITHDRAWAL = "withdrawal"

        /** Shows [presenter]'s deposit result (PresenterErrorHandler kind 4, the Transaks outcome). */
        fun showDepositResult(presenter: WithdrawPresenter, value: Double?, success: Boolean) =
            presenter.showDepositResult(value, success)
    }

    /** The withdrawal waiting on its eligibility check; cleared when the check leads elsewhere. */
    var pendingWithdrawal: WithdrawalRequestData? = null

    /**
     * Replaces any earlier pending request, and passing null clears it.
     */
    fun updatePendingWithdrawal(request: WithdrawalRequestData?) {
        pendingWithdrawal = request
    }

    /** Keeps the amount of a withdrawal handed on to its own screen as the last one of its type. */
    fun trackMoneyTransfer(type: MoneyTransferType, amount: Double) = saveLastWithdrawAmount(type, amount)

    /**
     * Sets the expanded type unconditionally, unlike onTypeSelected, which toggles it.
     */
    fun pushWithdrawType(type: MoneyTransferType) {
        stateRelay.updateState { it.copy(expandedType = type) }
    }

    override fun onTypeSelected(type: MoneyTransferType) {
        // Selecting the already expanded type collapses it. For example, with PIX expanded, PIX
        // gives null and BANK gives BANK.
        stateRelay.updateState { it.copy(expandedType = if (it.expandedType == type) null else type) }
    }

    /**
     * Reads only the first config the flow emits and maps it on the io thread. The mapped state
     * replaces the whole stateRelay value, so fields written earlier by the event streams are
     * overwritten with the mapper's output. The same state is then passed to the view.
     */
    override fun observeConfig() {
        configProvider
            .firstFlow
            .asObservable()
            .firstElement()
            .filter { !loading }
            .observeOn(Schedulers.io())
            .doOnSuccess { config ->
                loading = true
                currentObnetia = config
            }
            .map { config ->
                mapper.onMapConfigToState(config)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { state ->
                loading = false
                stateRelay.updateState { state }
            }
            .subscribe(
                view::setAmountsAndPixKeyFromConfig,
                { error -> Logger2.e(error) })
            .also { disposables += it }
    }

    override fun onFirstResume() {
        // combineLatest below emits nothing until all five sources have emitted. This call
        // supplies destroySubject's first value, even on error, through the default item.
        checkWithdrawEligibility()

        // Any emission from any of the five sources re-runs the full mapping on the io thread, and
        // the view receives the result on the main thread.
        Observable
            .combineLatest(
                userManager.observeUser(),
                destroySubject,
                configProvider
                    .firstFlow
                    .asObservable(),
                stateRelay,
                withdrawTransaksEnabledUseCase()
                    .asObservable()
            ) { loginStatus, eligibility, config, state, transaksFlag ->
                WithdrawInputData(loginStatus, eligibility, config, state, transaksFlag)
            }
            .observeOn(Schedulers.io())
            .map { mapper.onMapSharedStateToWithdrawState(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                view::setStateFromAllData,
                { Logger2.e(it) }
            ).also {
                disposables += it
            }

        // Forwards only the loading flag of the betshops state to the view's loading indicator.
        WithdrawEvents.betshopsState
            .subscribeOn(Schedulers.io())
            .map { betshopsState -> betshopsState.isLoading }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isLoading ->
                    view.showObnetiaLoading(isLoading)
                },
                { Logger2.e(it) }
            )
            .also {
                disposables += it
            }

        // Writes the bank account state into stateRelay from the io thread. The change reaches the
        // view through the combineLatest above.
        WithdrawEvents.bankAccountState
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { bankState ->
                    stateRelay.updateState { it.copy(bankAccountReferenceStateType = bankState) }
                },
                { Logger2.e(it) }
            )
            .also {
                disposables += it
            }

        // Same path as the bank state, for the PIX key.
        WithdrawEvents.pixKeyState
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { pixState ->
                    stateRelay.updateState { it.copy(pixKey = pixState) }
                },
                { Logger2.e(it) }
            )
            .also {
                disposables += it
            }

        // A withdrawal's payment page reports its success back here (a deposit's goes to the deposit screen).
        DepositScreenEvents.stream
            .filter { !(it as MoneyTransferResult).type.isDeposit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WithdrawEventHandler(this, 3), { Logger2.e(it) })
            .also { disposables += it }

        // A bonus-loss confirmation (the bonus dialog the withdrawal opened) submits the withdrawal
        // it was opened for.
        WithdrawEvents.bonusLossConfirmed
            .subscribe(WithdrawEventHandler(this, 2), { Logger2.e(it) })
            .also {
                disposables += it
            }

        // Read once per first resume, and it decides whether the betshop list is fetched at all.
        val lastObnetiaSelected = userPreferencesManager.getLastObnetiaSelected()
        // Fetches only when a obnetia was selected before and no list is held yet.
        if (lastObnetiaSelected != null && betshops == null) {

            // The fetched list is kept only if it still contains the last selected betshop's
            // marketingId. Otherwise betshops stays null and nothing is shown from it here.
            userManager.getBetshops()
                .observeOn(schedulers().background)
                .doOnSuccess { result ->
                    if (result.any { it.marketingId == lastObnetiaSelected.marketingId }) {
                        betshops = result
                    }
                }
                .subscribeOn(schedulers().background)
                .subscribe()
                .also { disposables += it }
        }

        // Called last, after every subscription above is registered.
        UserDataRefresher.refresh(userInteractor)
    }

    /**
     * Has no observeOn, so onNext runs on the io thread. A failed request is replaced by a default
     * WithdrawalEligibilityData, so destroySubject always gets a value and the screen state can
     * still be built.
     */
    fun checkWithdrawEligibility() {
        userManager
            .getWithdrawalEligibility()
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(WithdrawalEligibilityData())
            .subscribe({ result ->
                destroySubject.onNext(result)
            }) { Logger2.e(it) }
            .also { disposables += it }
    }
}
