package feature.bonus.active

import app.screen2.EmptyScreenEvent

/**
 * The active bonuses list's "more info" row: asks the view model to open or close the additional
 * info (EmptyScreenEvent is the one action that flips ActiveBonusesState.isAdditionalInfoExpanded).
 */
class ActiveBonusesMoreInfoLambda(private val fragment: ActiveBonusesFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.handleAction(EmptyScreenEvent.INSTANCE)
    }
}
