/*
 * Consumes values for RemoteMessagesManager, with the behaviour picked by caseIndex. Case 0
 * ignores the value and starts a delayed user retry. Every other index casts the value to a list
 * of RemoteMessage and passes it to publishMessages.
 */
package app.remotemessages

import app.consent.UserRepository
import app.remotemessages.model.RemoteMessage
import app.disposables.plusAssign
import com.launchdarkly.sdk.android.J_2
import io.reactivex.rxjava3.functions.Consumer

class MessageConsumer(
    @JvmField val owner: RemoteMessagesManager,
    @JvmField val caseIndex: Int,
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o1: Any) {
        when (caseIndex) {
            0 -> {
                val interactor = owner.userInteractor
                // The retry's disposable is added to the interactor's disposables.
                val retry = J_2.r((interactor.userManager as UserRepository).delayedRetry(false, 200L))
                interactor.disposables += retry
            }
            1 -> {
                val list = o1 as List<RemoteMessage>
                owner.publishMessages(list)
            }
            else -> {
                val list = o1 as List<RemoteMessage>
                owner.publishMessages(list)
            }
        }
    }
}
