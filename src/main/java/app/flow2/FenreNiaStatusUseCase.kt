package app.flow2

import app.consent.UserRepository
import com.norrivia.user.data.model.DepositResponseData
import io.reactivex.rxjava3.core.Single
import user.DepositRequestSupplier

/**
 * Holds only the repository that keeps the pending deposits.
 */
class FenreNiaStatusUseCase(val repository: FenreNiaRepository) {

    /**
     * Sends a Pix deposit of [amount] as the deposit screen's other deposits go (the device's
     * fraud-check session, then the online deposit request through the user repository, with no
     * PaymentIQ method); the answer holds the payment's details. The scheduler it runs on is the
     * caller's.
     */
    fun submitFenreNia(amount: Double): Single<DepositResponseData> =
        Single.defer(DepositRequestSupplier(repository.userManager as UserRepository, amount, false, null))
            .map { it as DepositResponseData }
}
