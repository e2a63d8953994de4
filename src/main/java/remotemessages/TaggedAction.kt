package remotemessages

import app.changepassword.ChangePasswordFragment
import app.changepassword.ChangePasswordViewModel
import app.lorrario.ui.FenretiaAccountPresenter
import app.lorrario.ui.LorraRioFragment
import app.remotemessages.RemoteMessagesManager
import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.functions.Action
import user.limits.LimitListViewModel

/**
 * What runs when a click's request completes, by [tag]: 2 pings the remote messages for a refresh
 * after a kept terms or reality-check message, 8 confirms a changed password, 10 confirms changed
 * personal details, 11 reloads the limit list after its limits were cancelled.
 */
class TaggedAction(
    private val tag: Int,
    private val target: Any,
) : Action {

    override fun run() {
        when (tag) {
            2 -> (target as RemoteMessagesManager).messagesSubject.onNext(Unit)
            // As the set-a-limit screen confirms an update: back, with the success message.
            8 -> {
                val viewModel = target as ChangePasswordViewModel
                val view = viewModel.view() as ChangePasswordFragment
                view.setLoading(false)
                view.navigateBack()
                view.showSnackbar(SnackbarInfo(message = viewModel.lastUiState?.passwordChangeSuccessfulMessage))
            }
            10 -> {
                val view = (target as FenretiaAccountPresenter).view() as LorraRioFragment
                view.navigateBack()
                view.showSnackbar(SnackbarInfo(message = view.pendingState?.detailsChangeSuccessfulMessage))
            }
            else -> (target as LimitListViewModel).refreshLimits()
        }
    }
}
