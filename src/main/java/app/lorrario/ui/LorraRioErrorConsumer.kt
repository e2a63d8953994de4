/*
 * The type value selects what accept does. With zero, the value is cast to ItemPickerItemUiState
 * and emitted as a success Result on the presenter's pendingSubject. With any other value it is
 * treated as a Throwable and goes through analytics logging, Timber, disabling the submit button,
 * then either the phone input error or a snackbar.
 */
package app.lorrario.ui

import api.ApiException
import app.snackbar3.SnackbarInfo
import user.model.mapping.getErrorMessage
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Forwards a picked phone number prefix to the [FenretiaAccountPresenter], or handles an error
 * of the phone number change: logs it and shows it on the phone number input or as a snackbar.
 */
internal class LorraRioErrorConsumer(
    private val viewModel: FenretiaAccountPresenter,
    private val type: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        if (this.type != 0) {
            // A value that is not a Throwable makes this cast throw ClassCastException.
            val e = t as Throwable
            val analytics = viewModel.analyticsEventLogger
            val message = e.getErrorMessage()
            analytics.logEvent(
                analytics.createBundle("ErrorMessage" to message),
                "Personal_Information_Change_Errors",
            )
            Timber.e(e)

            val binding = (viewModel.view as LorraRioFragment).binding
            if (binding != null) {
                // The button stays disabled until the next text change, when LorraRioInputConsumer
                // re-evaluates it.
                binding.submitButton.setEnabled(false)
            }

            val mapper = viewModel.mapper
            if (e is ApiException) {
                val fieldErrors = e.error.fieldErrors
                // Only a non-null "phone" field error goes to the input; other field errors fall
                // through to the snackbar. Passing false puts the input into its ERROR state with
                // this message.
                if ((fieldErrors?.get("phone") as String?) != null) {
                    (viewModel.view as LorraRioFragment)
                        .showEmailError(e.getErrorMessage(), false)
                    return
                }
            }
            val fragment = viewModel.view as LorraRioFragment
            fragment.showSnackbar(SnackbarInfo(message = e.getErrorMessage()))
        } else {
            viewModel.pendingSubject.onNext(Result.success(t as ItemPickerItemUiState))
        }
    }
}
