/*
 * Drives the start of a payment-IQ deposit for DepositPresenter through reusable RxJava callbacks,
 * with the role picked by a type code that each public constructor sets. The config step (code 1)
 * either starts the flow at once or subscribes to the session status with a fresh code-0 instance.
 * That instance checks eligibility and then either starts the flow or updates state and emits
 * dialog args. Code 2 only serves apply, passing seon data to the repository's deposit call. The
 * receiver and payload fields hold different types per code and are cast back in each branch.
 */
package deposit

import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.featureflags3.UserFeatureAccountConfig
import app.money.DepositEligibilityDataWrapper
import money.isDepositEligible
import deposit.BrowserEventConsumer as ErrorConsumer
import rxextensions.plusAssign
import user.notice.SeonData
import app.consent.UserRepository

// [type] selects the step: 0 handles eligibility data, 1 handles the account config, 2 maps seon data to a deposit request.
class DepositFlow private constructor(
    private val type: Int,
    private val receiver: Any?,
    private val amount: Double,
    private val flag: Boolean,
    private val payload: Any?
) : Consumer<Any>, Function<SeonData, Any> {

    /**
     * Builds the config step (code 1); the transfer type is kept only so the code-0 instance
     * created later can check eligibility against it.
     */
    constructor(
        presenter: DepositPresenter,
        amount: Double,
        flag: Boolean,
        transferType: MoneyTransferType
    ) : this(1, presenter, amount, flag, transferType)

    /**
     * Builds the eligibility step (code 0); only the argument order separates it from the
     * constructor above, so swapping the first two arguments picks the other step.
     */
    constructor(
        transferType: MoneyTransferType,
        presenter: DepositPresenter,
        amount: Double,
        flag: Boolean
    ) : this(0, presenter, amount, flag, transferType)

    /**
     * Builds the seon step (code 2), storing the optional id in receiver and the repository in
     * payload, the reverse of the presenter steps.
     */
    constructor(
        userRepository: UserRepository,
        amount: Double,
        flag: Boolean,
        id: Int?
    ) : this(2, id, amount, flag, userRepository)

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val data = t as DepositEligibilityData
                val transferType = payload as MoneyTransferType
                val eligible = isDepositEligible(data, transferType)
                val presenter = receiver as DepositPresenter
                if (eligible) {
                    // When eligible, the flow starts with the captured amount and flag and the
                    // state is left untouched.
                    DepositPresenter.startPaymentIqFlow(presenter, amount, flag)
                } else {
                    // MultiLambda(0) is applied before the dialog args are emitted.
                    presenter.stateSubject.updateState { MultiLambda(0)(it) as DepositState }
                    // The transfer type is wrapped with the rejected data so the mapper can build
                    // dialog arguments specific to that transfer.
                    presenter.depositEligibilityInteractor.typeSubject.onNext(
                        presenter.depositEligibilityInteractor.mapper.toDialogArgs(DepositEligibilityDataWrapper(transferType, data))
                    )
                }
            }
            else -> {
                val config = t as UserFeatureAccountConfig
                val presenter = receiver as DepositPresenter
                if (config.depositEligibilityEnabled) {
                    // The session result goes to a new code-0 instance carrying the same
                    // presenter, amount, flag and transfer type, and errors go to ErrorConsumer
                    // with code 3; work runs on the background scheduler, results arrive on main,
                    // and the subscription joins the presenter's disposables.
                    presenter.disposables += presenter.userManager.getSessionStatus()
                        .subscribeOn(presenter.schedulers().background)
                        .observeOn(presenter.schedulers().main)
                        .subscribe(
                            DepositFlow(
                                payload as MoneyTransferType,
                                presenter,
                                amount,
                                flag
                            ),
                            ErrorConsumer(
                                presenter,
                                3
                            )
                        )
                } else {
                    // With eligibility checks off, the flow starts directly and no session lookup
                    // happens.
                    DepositPresenter.startPaymentIqFlow(presenter, amount, flag)
                }
            }
        }
    }

    override fun apply(seonData: SeonData): Any {
        val depositApi = (payload as UserRepository).userRestManager
        // receiver is cast back to Int? because the seon constructor stored the id there.
        return depositApi.deposit(amount, flag, receiver as Int?, seonData)
    }
}
