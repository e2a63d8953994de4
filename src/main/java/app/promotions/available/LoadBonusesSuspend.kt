package app.promotions.available

import app.featureflags3.UserFeatureBonusConfigProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.await

// Emits the first value of the bonus source once it is available.
internal fun loadBonuses(
    viewModel: AvailablePromotionsViewModel,
): suspend FlowCollector<Any?>.() -> Unit = {
    val single = (viewModel.userFeatureBonusConfigProvider as UserFeatureBonusConfigProvider).bonusConfig
        .asObservable()
        .firstOrError()
    emit(single.await())
}
