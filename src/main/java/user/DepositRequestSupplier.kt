package user

import app.consent.UserRepository
import deposit.DepositFlow
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier
import user.notice.SeonData

/**
 * The online deposit request, built when it is subscribed: the device's fraud-check (SEON) data,
 * then the deposit of [amount] with it (DepositFlow's request step; [testType] is the PaymentIQ
 * payment method id, null outside the test).
 */
class DepositRequestSupplier(
    private val repository: UserRepository,
    private val amount: Double,
    private val creditCard: Boolean,
    private val testType: Int?,
) : Supplier<SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): SingleSource<Any> {
        val seonData = repository.seonManager.fetchDeviceSession() as Single<SeonData>
        return io.reactivex.rxjava3.internal.operators.single.i_2(
            seonData,
            DepositFlow(repository, amount, creditCard, testType),
            0,
        )
    }
}
