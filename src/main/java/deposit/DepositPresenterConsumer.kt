package deposit

import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit presenter's stream consumers: [kind] 1 keeps each user session the user stream
 * brings (the PaymentIQ rollout reads it), 0 takes a failed Pix (FenreNia) deposit through the
 * presenter's error handling.
 */
class DepositPresenterConsumer(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> presenter.userSession = value as UserSession
            else -> DepositPresenter.resolveException(presenter, value as Throwable)
        }
    }
}
