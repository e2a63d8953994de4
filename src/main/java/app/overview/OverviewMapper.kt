package app.overview

import functions.PresenterFunction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.d_2
import kycoverview.KycOverviewPresenter
import rxhelpers.UserDataMappers

/**
 * The KYC overview's mapping steps, by [kind]. 5 (ActionCallback kind 1, the GetID start again): the
 * overview's state to the GetID flow to start, from the user's KYC data and the first account config,
 * as the start tap builds it (ClickHandler kind 2).
 */
class OverviewMapper(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(state: Any): Any = when (kind) {
        5 -> {
            val kycData = presenter.userManager.observeUser().firstOrError()
                .flatMap(UserDataMappers.USER_TO_KYC_DATA)
            val config = d_2.b(presenter.configProvider.configFlow).firstOrError()
            Single.zip(kycData, config) { data, accountConfig -> Pair(data, accountConfig) }
                .map(PresenterFunction(18, presenter))
        }
        else -> throw IllegalArgumentException("OverviewMapper kind $kind")
    }
}
