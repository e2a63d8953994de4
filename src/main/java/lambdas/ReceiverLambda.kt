package lambdas

import app.integration.UserStateProvider
import app.promo.social.OpenSportAppAction
import app.promo.social.SolraVioFragment
import app.promo.social.SolraVioViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * One class for two callbacks of the social placeholder screen, chosen by [kind]: 11 is the empty
 * view's button of [receiver] (a SolraVioFragment), 12 gives the signed-in user's id that the
 * sports app's profile link carries ([receiver] is a SolraVioViewModel).
 */
class ReceiverLambda<T>(
    val kind: Int,
    val receiver: Any,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        11 -> (receiver as SolraVioFragment).viewModel.handleAction(OpenSportAppAction) as T
        // The latest id the user stream holds, without waiting for one (null before any login).
        else -> AtomicReference<Any?>().also { latest ->
            ((receiver as SolraVioViewModel).userProvider as UserStateProvider).userIdState
                .subscribe { latest.set(it) }.dispose()
        }.get() as T
    }
}
