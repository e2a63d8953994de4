package kycoverview

import accountconfig.UserFeatureAccountConfigProvider
import app.consent.UserManager
import com.norrivia.user.data.model.PlayerDetailsFieldType
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Prepares a KYC verification start for every country (ClickHandler kind 2, before the country's own
 * form or the GetID flow opens): the player's KYC-checked details are fetched again, so the session the
 * next screen reads has the server's verification state; a failed fetch goes to [prepare]'s callbacks.
 */
class KycHelper {

    @Suppress("UNUSED_PARAMETER")
    fun prepare(userManager: UserManager, configProvider: UserFeatureAccountConfigProvider, callbacks: (Throwable) -> Unit) {
        userManager.fetchPlayerDetails(listOf(PlayerDetailsFieldType.KYC_CHECKED))
            .subscribeOn(Schedulers.io())
            .subscribe({}, callbacks)
    }
}
