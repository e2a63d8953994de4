package kycoverview

import accountconfig.UserFeatureAccountConfigProvider
import app.analytics.user.UserFeatureSubscriber
import app.background.BackgroundSchedulers
import app.consent.UserManager
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import com.norrivia.user.feature.verification.newkyc.overview.models.KycOverviewState

/**
 * The KYC overview screen's presenter (KycOverviewFragment): the start tap (ClickHandler kind 2) and the
 * GetID restart (ActionCallback kind 1) read the user from [userManager] and the account config from
 * [configProvider] and keep the loading flag in [stateStore]; the start tap's event is logged with the
 * account's data-feature value that [kycHelper] (the KYC screens' account-config subscriber) hands on.
 */
class KycOverviewPresenter(
    val userManager: UserManager,
    val configProvider: UserFeatureAccountConfigProvider,
    val kycHelper: UserFeatureSubscriber,
) : InteractorPresenter<KycOverviewView>() {

    val stateStore = ParcelableStateStore(KycOverviewState(false))

    /** The schedulers the overview's requests subscribe on. */
    val schedulers: BackgroundSchedulers
        get() = BackgroundSchedulers
}
