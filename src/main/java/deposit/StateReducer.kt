package deposit

import com.norrivia.user.feature.verification.newkyc.overview.models.KycOverviewState

/**
 * The KYC overview's state steps, by [kind] (ClickHandler kind 2 dispatches them on the overview's
 * store): 5, a verification start begins, so the overview loads.
 */
class StateReducer(private val kind: Int) : (KycOverviewState) -> KycOverviewState {

    override fun invoke(state: KycOverviewState): KycOverviewState = when (kind) {
        5 -> state.copy(isLoading = true)
        else -> throw IllegalArgumentException("StateReducer kind $kind")
    }
}
