package app.feature.banner

import app.featureflags3.UserFeatureBonusConfig
import bonus.history.HistoryBonusesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

// Follows the promotions state only while the feature is enabled and not hidden; otherwise emits an empty list.
fun HistoryBonusesViewModel.observePromotions(configs: Flow<UserFeatureBonusConfig>) =
    configs.flatMapLatest { config ->
        if (config.isEnabled && !config.isHidden) {
            // Null states are filtered out, so nothing is emitted until promotions are available.
            promotionsRepository.value.promotionsState.filterNotNull()
        } else {
            // flatMapLatest drops the previous collection whenever a new config arrives.
            flowOf(emptyList())
        }
    }
