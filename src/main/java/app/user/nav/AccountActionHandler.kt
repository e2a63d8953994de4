/*
 * Routes a two-argument callback by mode, casting target to the type that mode expects. Mode 0
 * hands a screen and its data to AccountViewModel.handleNavigation. Mode 1 sends a DetailsClick
 * for an id to the available-promotions view model. Every other mode settles a released pull
 * gesture on a k_2 state and returns the consumed velocity. A target or argument of the wrong type
 * for its mode throws ClassCastException.
 */
package app.user.nav

import promotion.available.DetailsClick
import app.promotions.available.AvailablePromotionsFragment
import n0.k_2
import com.norrivia.core.navigation.ScreenType
import kotlinx.coroutines.launch

class AccountActionHandler(val mode: Int, private val target: Any) : Function2<Any?, Any?, Any> {

    /**
     * A reference to [target]'s method [name] ([signature], [arity] arguments, [flags]) run as [mode], as
     * the account screen builds its row click.
     */
    constructor(arity: Int, target: Any, owner: Class<*>, name: String, signature: String, flags: Int, mode: Int) :
        this(mode, target)

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (mode) {
            0 -> {
                val screen = arg1 as ScreenType?
                val vm = target as AccountViewModel
                vm.handleNavigation(screen, arg2)
                return Unit
            }
            1 -> {
                val userId = arg1 as String
                val useId = arg2 as Boolean?
                val fragment = target as AvailablePromotionsFragment
                fragment.viewModel.onAction(DetailsClick(userId, useId, null, null))
                return Unit
            }
            else -> {
                // Ends a pull gesture and returns the part of the velocity that was consumed
                val f = (arg1 as Number).toFloat()
                val state = target as k_2
                var consumed = 0.0f
                // While a refresh is already running, nothing changes and the initial 0 is
                // returned.
                if (!state.isRefreshing) {
                    if (state.adjustedDistancePulled > state.threshold.floatValue) {
                        (state.onRefreshState.value as Function0<*>).invoke()
                    }
                    state.animationScope.launch { state.animateIndicatorTo(0.0f) }
                    val distancePulled = state.distancePulled
                    // For example, a pulled distance of 30 with f = 120 returns 120, while zero
                    // distance or a negative f returns 0. The distance is read before the reset
                    // below, which would otherwise always force 0.
                    consumed = if (distancePulled.floatValue == 0.0f || f < 0.0f) 0.0f else f
                    distancePulled.floatValue = 0.0f
                }
                return consumed
            }
        }
    }
}
