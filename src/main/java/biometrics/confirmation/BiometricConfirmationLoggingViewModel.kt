/*
 * Wraps a biometric confirmation contract to log a screen-open analytics event, then forwards
 * every call unchanged to the wrapped instance.
 */
package biometrics.confirmation

import app.analytics.user.UserFeatureAccountAnalyticsEventLogger
import app.navigation4.ActionData
import app.navigation4.UiState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

class BiometricConfirmationLoggingViewModel(
    private val viewModel: BiometricConfirmationContract,
    userFeatureAccountAnalyticsEventLogger: UserFeatureAccountAnalyticsEventLogger,
) : BiometricConfirmationContract {
    
    /**
     * Runs once per wrapper, so each wrapper that is built logs exactly one open event, passing
     * null as the first argument.
     */
    init {
        userFeatureAccountAnalyticsEventLogger.logEvent(null, "Biometrics_Confirmation_Open")
    }
    
    /**
     * Both bind overloads end in the wrapped view model's typed bind. The untyped overload throws
     * ClassCastException for any other action data.
     */
    override fun bind(actionData: BiometricConfirmationActionData) = viewModel.bind(actionData)
    
    override val details: Flowable<UiState>
        get() = viewModel.details
    override val detailsFlow: Observable<UiState>
        get() = viewModel.detailsFlow
    
    override fun start() = viewModel.start()
    override fun finish() = viewModel.finish()
    override fun release() = viewModel.release()

    /** The screen contract's action entry: the screen's actions are all biometric confirmation ones. */
    override fun bind(actionData: ActionData) = viewModel.bind(actionData as BiometricConfirmationActionData)
    override fun begin() = viewModel.begin()
    override fun end() = viewModel.end()
    override fun dispose() = viewModel.dispose()
}
