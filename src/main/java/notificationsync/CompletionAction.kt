package notificationsync

import io.reactivex.rxjava3.functions.Action

/**
 * The end of a notification sync request, chosen by [kind]. Kind 1 (a replaced push token's
 * removal) has nothing to do once the server took it.
 */
class CompletionAction(private val kind: Int) : Action {

    override fun run() = Unit
}
