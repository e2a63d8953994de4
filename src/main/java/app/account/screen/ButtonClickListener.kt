/*
 * Routes clicks from the user test screen by the integer code it was built with. Codes 0 and 2
 * navigate to the login and account screens. Code 1 refreshes the cookie header through the view
 * model's user manager. Every other code requests permissions for the view model's view. Each Rx
 * subscription is added to the view model's disposables, so its lifetime follows that collection
 * rather than this listener.
 */
package app.account.screen

import android.view.View
import actions.PresenterAction
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import com.norrivia.user.navigation.UserScreenType
import completion.CompletionAction
import consumers.PresenterConsumer
import app.snackbar2.LogErrorAction
import logging.Log2
import permissions.PermissionUtils
import io.reactivex.rxjava3.kotlin.plusAssign

// action tells which of the test screen's buttons was clicked
internal class ButtonClickListener(
    val screen: UserUiTestFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> UiHelpers.navigate(screen, UserScreenType.LOGIN)
            1 -> {
                val viewModel = screen.viewModel
                val updateCookieHeader = viewModel.userManager.updateCookieHeader()
                val onComplete = CompletionAction(3)
                val onError = LogErrorAction(Log2.logger, 21)
                // Completion goes to CompletionAction and errors go to LogErrorAction; this method
                // does not handle any result itself.
                viewModel.disposables += updateCookieHeader.subscribe(onComplete, onError)
            }
            2 -> UiHelpers.navigate(screen, UserScreenType.ACCOUNT)
            else -> {
                // The fragment wires code 3 here, and any other unmatched code also lands in this
                // branch.
                val viewModel = screen.viewModel
                // The cast throws ClassCastException if the view model's view is not a
                // NavigationHandler.
                val request = PermissionUtils.request(viewModel.getView() as NavigationHandler)
                val onComplete = PresenterAction(19, viewModel)
                val onError = PresenterConsumer(12, viewModel)
                viewModel.disposables += request.subscribe(onComplete, onError)
            }
        }
    }
}
