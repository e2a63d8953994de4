/*
 * Builds the result dialog's UI state once when the screen starts and hands it to the fragment.
 * The first account config, the dialog arguments and the first login event are merged by
 * MoneyTransferResultStateFactory. The merged value is logged to analytics, mapped by the
 * formatter, and passed to the fragment's restoreState.
 */
package app.money2

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserRepository
import app.content.LaunchConfigProvider
import app.featureflags3.ConfigProvider
import app.money.result.MoneyTransferResultFormatter
import presentation.ScreenPresenter
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable

internal class MoneyTransferResultPresenter(
    private val argsData: MoneyTransferResultDialogArgsData,
    private val configProvider: ConfigProvider,
    private val mapper: MoneyTransferResultFormatter,
    userManager: UserManager,
    analyticsEventLogger: UserEventLogger,
) : InteractorPresenter<MoneyTransferContract>(), ScreenPresenter {

    val userManager: UserManager = userManager
    val analyticsEventLogger: UserEventLogger = analyticsEventLogger

    /**
     * combineLatest emits only after all three sources have emitted, and firstOrError then keeps
     * just that first combined value.
     */
    override fun onStart() {
        // Combines the account config, the dialog arguments and the first user event into a single result
        val result = Observable.combineLatest(
            configProvider.firstFlow.asObservable(),
            Observable.just(argsData),
            (userManager as UserRepository).getLoginEventsOnIo().firstOrError().toObservable(),
            MoneyTransferResultStateFactory,
        )
            .firstOrError()
            .doOnSuccess { analyticsEventLogger.logMoneyTransferResult(it) }
            .subscribeOn(Schedulers.io())
            .map { mapper.mapToUiState(it) }
        // Assumes the attached view is MoneyTransferResultDialogFragment.
        result.subscribeSingle(onSuccess = (view as MoneyTransferResultDialogFragment)::restoreState)
    }
}
