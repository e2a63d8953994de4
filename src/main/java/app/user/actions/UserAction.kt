package app.user.actions

import android.view.View
import app.login.LoginViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * An action of the user screens: [kind] 26 (the only one) ends the biometric login, hiding the loader its start
 * showed (LoginStateAction).
 */
class UserAction(val kind: Int, val target: Any) : Action {

    override fun run() {
        val viewModel = target as LoginViewModel
        viewModel.view.binding?.loaderContainer?.visibility = View.GONE
    }
}
