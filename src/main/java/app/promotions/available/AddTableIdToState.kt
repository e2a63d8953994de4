package app.promotions.available

import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.available.OptInClick

// Adds the clicked table to the opted-in set (kind 0) or to the set of tables clicked once.
class AddTableIdToState(
    private val action: OptInClick,
    private val kind: Int,
) : (AvailablePromotionsState) -> AvailablePromotionsState {

    override fun invoke(state: AvailablePromotionsState): AvailablePromotionsState {
        return when (kind) {
            // Kind 0 updates optInTableIds. Any other kind updates tableIds.
            0 -> {
                val tableId = action.tableId
                // Copies the set so the previous state's set is not mutated. Adding an ID already
                // present leaves the set unchanged.
                val set = HashSet(state.optInTableIds).apply { add(tableId) }
                state.copy(optInTableIds = set)
            }
            else -> {
                val tableId = action.tableId
                val set = HashSet(state.tableIds).apply { add(tableId) }
                state.copy(tableIds = set)
            }
        }
    }
}
