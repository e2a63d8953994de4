/*
 * On pause, clears the interactor's disposables before running the base pause handling.
 */
package deposit.eligibility

import deposit.DepositTypeObserver
import lifecycle.TabLifecycleObserver

class DepositEligibilityViewModel(
    private val depositEligibilityInteractor: DepositTypeObserver,
) : TabLifecycleObserver() {

    override fun handlePause() {
        depositEligibilityInteractor.disposables.clear()
        super.handlePause()
    }
}
