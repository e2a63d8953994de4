/*
 * Works as a consumer chosen by kind and as a function that maps new password text plus the
 * session to a strength result. Kind 0 stores the UI state on the view model and restores the
 * view. Any other kind treats the value as a Throwable, stops loading and shows the mapped error
 * in a snackbar. apply ignores kind.
 */
package app.changepassword

import app.changepassword2.ChangePasswordUiState
import logging.Log
import app.snackbar3.SnackbarInfo
import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

class PasswordValidationHandler(private val kind: Int, private val viewModel: ChangePasswordViewModel): Consumer<Any>,
    io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                viewModel.lastUiState = t as ChangePasswordUiState
                viewModel.view().restoreState(t)
            }
            else -> {
                Log.logError(t as Throwable)
                viewModel.view().setLoading(false)
                val message = viewModel.mapper.errorMapper.getErrorMessage(null, null, t)
                viewModel.view().showSnackbar(SnackbarInfo(message = message))
            }
        }
    }

    // Validates the new password, flagging it when it matches one of the user's account names.
    override fun apply(t: Any): Any {
        val (p,s) = t as Pair<CharSequence, UserSession>
        // The password is trimmed before comparing. For example, " abc " matches a username of
        // "abc", and a blank password never matches.
        val isPasswordMatching = p.isNotBlank() && (p.trim().toString() == s.details?.username || p.trim().toString() == s.details?.accountId)
        val containsNickname = if (isPasswordMatching) viewModel.mapper.localizationManager.formatSpannable("input_label_error_nickname_contained") else null
        return viewModel.mapper.let {
            it.passwordStrengthManager.validate(p, containsNickname)
        }
    }

}
