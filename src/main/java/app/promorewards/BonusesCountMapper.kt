package app.promorewards

import app.content.mapping.ResponseMappingCollector
import bonuses.BonusRepositoryHolder
import bonuses.BonusesCountInvoiceContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bonus counts of [useCase]'s bonuses ([bonuses], its repository's list): each list becomes
 * a BonusesStatus (in progress or new; completed, expired or lost), counted by
 * ResponseMappingCollector's bonus-count case.
 */
class BonusesCountMapper(
    private val bonuses: Flow<Any?>,
    private val useCase: BonusRepositoryHolder,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            4 -> bonuses.collect(ResponseMappingCollector(collector, BonusesCountInvoiceContext(), 7))
            else -> error("BonusesCountMapper kind $kind has no collector")
        }
    }
}
