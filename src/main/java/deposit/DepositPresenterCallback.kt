package deposit

import app.featureflags3.UserFeatureAccountConfig
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import common.result.BingoProvider
import common.result.LaunchEmpty
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The deposit presenter's stream steps, by [kind]: 0 keeps the account config the limits fetch
 * brings; 1 turns a config into the player's deposit eligibility stream (the session status when
 * the config checks eligibility, else an empty result); 2 opens the result dialog of a deposit the
 * browser reports back (with SUCCESS, as the withdraw screen does); 3 takes a failed config read
 * through the presenter's error handling.
 */
class DepositPresenterCallback(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> presenter.configStore = value as UserFeatureAccountConfig
            2 -> {
                val result = value as MoneyTransferResult
                presenter.getView().showMoneyTransferResultDialog(
                    MoneyTransferResultDialogArgsData(result.type, result.amount, status = MoneyTransferResultStatus.SUCCESS)
                )
            }
            else -> DepositPresenter.resolveException(presenter, value as Throwable)
        }
    }

    override fun apply(value: Any): Any {
        val config = value as UserFeatureAccountConfig
        if (!config.depositEligibilityEnabled) {
            return Observable.just(BingoProvider<Any>(LaunchEmpty()))
        }
        return J_2.H(presenter.userManager.getSessionStatus()).toObservable()
    }
}
