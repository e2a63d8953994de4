package bonuses

import app.featureflags3.UserDataConfigProvider
import bonusdata.BonusRepository
import kotlinx.coroutines.flow.first

class BonusRefresher(val bonusRepository: BonusRepository, val configProvider: UserDataConfigProvider) {
    suspend fun loadBonuses(skipConfigCheck: Boolean = false, forceRefresh: Boolean = false) {
        if (!skipConfigCheck) {
            // first suspends until the first config arrives and throws NoSuchElementException if
            // the flow ends without one.
            val userData = configProvider.configFlow.first()
            if (!userData.useBonusV2Api) {
                return
            }
        }

        bonusRepository.refreshBonuses(forceRefresh)
    }
}
