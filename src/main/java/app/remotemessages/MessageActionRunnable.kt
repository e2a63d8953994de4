/*
 * Runs once a remote-message action completes: it can signal the manager's messagesSubject, clears
 * the promo rewards cache for the five collected-reward types, and refreshes user data when the
 * message type is ELIGIBLE_FOR_CAMPAIGN.
 */
package app.remotemessages

import app.consent.UserDataRefresher
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import io.reactivex.rxjava3.functions.Action

class MessageActionRunnable(
    @JvmField val shouldNotify: Boolean,
    @JvmField val manager: RemoteMessagesManager,
    @JvmField val messageType: RemoteMessageType?,
) : Action {

    override fun run() {
        if (shouldNotify) {
            manager.messagesSubject.onNext(Unit)
        }
        // A null messageType falls to the else branch, so no cache is reset and no refresh
        // follows.
        when (messageType) {
            RemoteMessageType.GONITRO_COLLECTED, RemoteMessageType.TICKETGEN_COLLECTED, RemoteMessageType.COMBINATION_COLLECTED, RemoteMessageType.EMPTY_COLLECTED, RemoteMessageType.TICKETOVERLAY_COLLECTED -> {
                manager.refreshPromoRewardsUseCase.resetPromoRewardsCache()
            }
            else -> {}
        }
        if (messageType == RemoteMessageType.ELIGIBLE_FOR_CAMPAIGN) {
            UserDataRefresher.refresh(manager.userInteractor)
        }
    }
}
