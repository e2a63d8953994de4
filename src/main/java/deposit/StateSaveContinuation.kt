/*
 * Runs a deposit check as a suspend function over a coroutine scope, passing the captured state's
 * transaks amount and code to the presenter's repository and returning its Result.
 */
package deposit

import com.norrivia.user.feature.money.deposit.model.DepositState
import kotlinx.coroutines.CoroutineScope

class StateSaveContinuation(
    private val owner: DepositPresenter,
    private val depositState: DepositState
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        val state = depositState
        return owner.transaksRepository.checkDeposit(state.transaksAmount, state.transaksCode)
    }
}
