package bonuses

import app.featureflags3.UserDataConfigProvider
import bonusdata.BonusRepository
import kotlinx.coroutines.rx3.awaitFirst

class BonusRefresher(val bonusRepository: BonusRepository, val configProvider: UserDataConfigProvider) {
    suspend fun loadBonuses(skipConfigCheck: Boolean = false, forceRefresh: Boolean = false) {
        if (!skipConfigCheck) {
            // awaitFirst suspends until the first config arrives and throws NoSuchElementException
            // if none is ever emitted.
            val userData = configProvider.observeUserDataConfig().awaitFirst()
            if (!userData.useBonusV2Api) {
                return
            }
        }

        bonusRepository.refreshBonuses(forceRefresh)
    }
}
