package app.biometric.prompt

import app.biometric.BiometricPromptLauncher
import app.rxutil.DisposableUtils
import androidx.core.os.bundleOf
import app.disposables.DisposableBag
import io.reactivex.rxjava3.internal.operators.observable.t_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import streams.EventStream
import streams.StateStream
import app.navigation4.ActionData
import app.analytics.user.UserFeatureAccountAnalyticsEventLogger
import kotlinx.coroutines.rx3.asObservable

/**
 * Wraps the view model, adding analytics for popup open, close and biometric enable.
 */
class BiometricPopupPresenter(
    @JvmField val viewModel: BiometricContract,
    @JvmField val biometricAuthUiManager: BiometricPromptLauncher,
    @JvmField val userFeatureAccountAnalyticsEventLogger: UserFeatureAccountAnalyticsEventLogger,
) : BiometricContract {

    /**
     * Set only by the ENABLE action. It is never reset here.
     */
    @JvmField
    var enableStarted: Boolean = false

    @JvmField
    val disposables = DisposableBag(0)

    init {
        // Logged on construction, so once per presenter instance.
        userFeatureAccountAnalyticsEventLogger.logEvent(null, "Biometrics_Popup_Open")
    }

    override fun handleAction(actionData: ActionData) {
        val action = actionData as BiometricAction
        val logger = userFeatureAccountAnalyticsEventLogger
        if (action == BiometricAction.CONFIRM) {
            enableStarted = true
            logger.logEvent(bundleOf(Pair("Source", "popup")), "Biometrics_Enable_Start")
        } else {
            // Any action other than ENABLE or CLOSE throws before reaching the view model.
            if (action != BiometricAction.CANCEL) {
                throw NoWhenBranchMatchedException()
            }
            logger.logEvent(null, "Biometrics_Popup_Close")
        }
        viewModel.handleAction(action)
    }

    override fun observeState(): StateStream {
        return viewModel.observeState()
    }

    /**
     * Only the first auth result that passes the filter is logged, so at most once per start.
     */
    override fun start() {
        // Logs the biometrics enable success from the auth results
        val authResults = biometricAuthUiManager.resultSource.results().asObservable()
        val filteredResults = t_2(authResults, PresenterPredicate(0, this), 1)
        val firstResult = z_2(filteredResults)
        val single = io.reactivex.rxjava3.internal.operators.single.g_2(firstResult, MultiCallback(0, this), 2)
        val observer = v0_2(
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            4,
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
        )
        single.subscribe(observer)
        // Kept in disposables so stop cancels it, and a later start subscribes again.
        DisposableUtils.addTo(disposables, observer)
        viewModel.start()
    }

    override fun stop() {
        disposables.clear()
        viewModel.stop()
    }

    override fun observeEvents(): EventStream {
        return viewModel.observeEvents()
    }

    override fun dismiss() {
        viewModel.dismiss()
    }
}
