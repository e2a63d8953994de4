package notifications6

import io.reactivex.rxjava3.functions.Action

/**
 * The completion step of a subscription that needs nothing done on completion; [kind] tells the
 * subscriptions apart.
 */
class EmptyConsumer(val kind: Int) : Action {
    override fun run() {
    }
}
