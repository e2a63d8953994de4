/*
 * Emits one BonusAmounts whose eight amounts are all zero, then returns.
 */
package bonuses

import bonus.BonusAmounts
import kotlinx.coroutines.flow.FlowCollector

class ActiveBonusesEmitter(private val dependencies: BonusDependencies) {

    suspend fun emitBonuses(collector: FlowCollector<BonusAmounts>) {
        collector.emit(BonusAmounts(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0))
    }
}
