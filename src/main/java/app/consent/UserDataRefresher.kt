package app.consent

import app.core.concurrency.RxSchedulers
import app.featureflags3.UserDataConfigProvider
import app.filters2.SseStreamClient
import app.offer.transform.SyncPromotionsUseCase
import bonuses.BonusRefresher
import com.launchdarkly.sdk.android.J_2
import app.disposables.DisposableBag
import kotlinx.coroutines.rx3.d_2
import app.rxutil.DisposableUtils as DisposableExt

class UserDataRefresher(
    val userManager: UserManager,
    val userSseManager: SseStreamClient,
    val refreshBonusesUseCase: BonusRefresher,
    val refreshPromotionsUseCase: SyncPromotionsUseCase,
    val rxSchedulers: RxSchedulers,
    val userDataConfigProvider: UserDataConfigProvider
) {

    val disposables = DisposableBag(0)

    /** Refreshes the user's bonuses and promotions; the subscription lands in [disposables]. */
    fun refresh() = refresh(this)

    /** Starts the refresher as the session manager resumes: a first refresh of the user's bonuses and promotions. */
    fun start() = refresh()

    companion object {

        @JvmStatic
        fun refresh(refresher: UserDataRefresher) {
            // The false and null passed here are the same on every call; nothing from the caller
            // changes what the block receives.
            val block = UserDataRefreshBlock(refresher, false, null)
            // The refresher's background scheduler from rxSchedulers is applied here rather than
            // supplied by the caller.
            val single = d_2.g(kotlin.coroutines.EmptyCoroutineContext, block).subscribeOn(refresher.rxSchedulers.background)
            val observable = J_2.r(single)
            // Nothing is returned, so the refresher's disposables are the only holder of this
            // work.
            DisposableExt.addTo(refresher.disposables, observable)
        }
    }
}
