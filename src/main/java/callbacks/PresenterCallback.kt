package callbacks

import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordPresenter
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the password-reset request completes ([kind] 15): loading ends and the screen shows
 * its success message (the failure side is ForgotPasswordCallbacks).
 */
class PresenterCallback(@JvmField val kind: Int, @JvmField val presenter: ForgotPasswordPresenter) : Action {

    override fun run() {
        val fragment = presenter.view() as ForgotPasswordFragment
        fragment.setLoading(false)
        fragment.showMessage(fragment.pendingState?.actionSuccessMessage?.toString())
    }
}
