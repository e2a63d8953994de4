/*
 * Gates the start of a FenreNia deposit behind an eligibility check, using RxJava Consumer
 * callbacks. The config step (code 1) starts FenreNia at once when eligibility checks are off.
 * Otherwise it subscribes to the session status with a code-0 instance and an error consumer with
 * code 4. The code-0 step checks the data against the transfer type, then either starts FenreNia
 * with the amount or updates state and emits dialog args. It follows the same path as
 * DepositFlow's presenter steps but carries no flag and has no seon step.
 */
package deposit

import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import io.reactivex.rxjava3.functions.Consumer
import app.featureflags3.UserFeatureAccountConfig
import app.money.DepositEligibilityDataWrapper
import money.isDepositEligible
import deposit.BrowserEventConsumer as ErrorConsumer
import rxextensions.plusAssign

// [type] 0 handles eligibility data, 1 handles the account config.
class EligibilityConsumer private constructor(
    private val type: Int,
    private val presenter: DepositPresenter,
    private val amount: Double,
    private val transferType: MoneyTransferType
) : Consumer<Any> {

    constructor(
        presenter: DepositPresenter,
        amount: Double,
        transferType: MoneyTransferType
    ) : this(1, presenter, amount, transferType)

    /**
     * Only the argument order separates this code-0 constructor from the code-1 one above.
     */
    constructor(
        transferType: MoneyTransferType,
        presenter: DepositPresenter,
        amount: Double
    ) : this(0, presenter, amount, transferType)

    override fun accept(it: Any) {
        when (type) {
            0 -> {
                val eligibilityData = it as DepositEligibilityData
                val isEligible = isDepositEligible(eligibilityData, transferType)

                if (isEligible) {
                    // Only the amount is passed on; FenreNia takes no flag.
                    DepositPresenter.startFenreNia(presenter, amount)
                } else {
                    // This uses MultiLambda(2), while DepositFlow's ineligible branch uses
                    // MultiLambda(0).
                    presenter.stateSubject.updateState { MultiLambda(2)(it) as DepositState }
                    // The state update runs first, then the mapped dialog args for this transfer
                    // type go out on the interactor's subject.
                    presenter.depositEligibilityInteractor.typeSubject.onNext(
                        presenter.depositEligibilityInteractor.mapper.toDialogArgs(DepositEligibilityDataWrapper(transferType, eligibilityData))
                    )
                }
            }
            else -> {
                val depositEligibilityEnabled = (it as UserFeatureAccountConfig).depositEligibilityEnabled
                if (depositEligibilityEnabled) {
                    // Results reach a new code-0 instance on the main scheduler; errors go to
                    // ErrorConsumer with code 4, where DepositFlow passes 3.
                    presenter.disposables += presenter.userManager.getSessionStatus()
                        .subscribeOn(presenter.schedulers().background)
                        .observeOn(presenter.schedulers().main)
                        .subscribe(EligibilityConsumer(transferType, presenter, amount), ErrorConsumer(presenter, 4))
                } else {
                    // With checks off, FenreNia starts without any session lookup.
                    DepositPresenter.startFenreNia(presenter, amount)
                }
            }
        }
    }
}
