package app.common

import com.norrivia.user.feature.verification.newkyc.overview.models.KycOverviewState

/**
 * State steps the screens' stores take, by [kind]: 26, the KYC overview starts its GetID
 * verification again (ActionCallback kind 1), so it loads.
 */
class CommonStateUpdate(private val kind: Int) : (KycOverviewState) -> KycOverviewState {

    override fun invoke(state: KycOverviewState): KycOverviewState = when (kind) {
        26 -> state.copy(isLoading = true)
        else -> throw IllegalArgumentException("CommonStateUpdate kind $kind")
    }
}
