/*
 * Handles withdraw-presenter events by kind: storing a new account config, applying an entered
 * amount, submitting a withdrawal request, showing a success result dialog, or opening the
 * transfer browser. apply maps each WithdrawState to the value built around
 * WithdrawStateFetchJob.fetch, which asks the payment repository to check that withdrawal.
 */
package app.di.modules2

import app.integration.InAppReviewTrigger
import app.featureflags3.UserFeatureAccountConfig
import app.lambda.MultiLambda
import app.ui3.UiHelpers
import app.util.CommonUtils
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import deposit.AmountUpdater
import transfer.toMoneyTransferType
import kotlin.Pair

// Shared callback for the withdraw presenter; kind selects how the value is handled.
class WithdrawEventHandler(
    val presenter: WithdrawPresenter,
    val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val config = value as UserFeatureAccountConfig
                // The config is stored on the presenter before the state update, so the presenter
                // already holds it when the update runs.
                presenter.config = config
                presenter.stateRelay.updateState(MultiLambda(config, 27, presenter))
            }
            1 -> {
                val pair = value as Pair<*, *>
                val text = pair.first as CharSequence
                val config = pair.second as UserFeatureAccountConfig
                // Uses code 3, while PresenterErrorHandler uses 4, 6 and 8 for its amount updates.
                presenter.stateRelay.updateState(AmountUpdater(config, text, 3))
            }
            2 -> {
                val data = value as WithdrawalRequestData
                val type: MoneyTransferType = toMoneyTransferType(data.type)
                // The withdraw type is pushed before the request is submitted.
                presenter.pushWithdrawType(type)
                presenter.submitWithdrawalRequest(data)
            }
            3 -> {
                val result = value as MoneyTransferResult
                val withdrawPresenter = presenter
                (withdrawPresenter.inAppReviewProvider as InAppReviewTrigger).reportWithdrawalReview()
                val dialog = withdrawPresenter.getView() as WithdrawalFragment
                // Only type and amount come from the result. The four middle arguments are null
                // and the status is fixed at SUCCESS.
                val data = MoneyTransferResultDialogArgsData(
                    result.type,
                    result.amount,
                    null, null, null, null,
                    MoneyTransferResultStatus.SUCCESS,
                )
                UiHelpers.navigate(dialog, UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG, data, 4)
            }
            else -> {
                val data = value as MoneyTransferBrowserArgsData
                val dialog = presenter.getView() as WithdrawalFragment
                // Kinds from 4 up, and negatives, open the browser screen with the given args.
                UiHelpers.navigate(dialog, UserScreenType.MONEY_TRANSFER_BROWSER, data, 4)
            }
        }
    }

    @Suppress("RedundantLambdaOrAnonymousObject")
    override fun apply(value: Any): Any {
        val state = value as WithdrawState
        // The fetch job is built per emitted state, so each check uses that state's amount and
        // account.
        return kotlinx.coroutines.rx3.d_2.g(ls.U_2.c) { WithdrawStateFetchJob(presenter, state).fetch() }
    }
}
