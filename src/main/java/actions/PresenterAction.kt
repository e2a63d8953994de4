package actions

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.functions.Action
import kycoverview.KycOverviewPresenter

/**
 * Runs one step for a screen when an Rx chain ends; kind picks the step. Kind 14: the responsible-gaming
 * limits consent was saved, so its prompt closes. Kind 5: the KYC overview's verification start ended, so
 * the overview stops loading.
 */
class PresenterAction(
    private val kind: Int,
    private val target: Any,
) : Action {

    override fun run() {
        when (kind) {
            5 -> (target as KycOverviewPresenter).stateStore.update { it.copy(isLoading = false) }
            14 -> (target as DialogFragment).dismiss()
            else -> throw IllegalArgumentException("PresenterAction kind $kind")
        }
    }
}
