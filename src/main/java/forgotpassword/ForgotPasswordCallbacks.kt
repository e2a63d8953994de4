package forgotpassword

import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.registration.common.models.RegistrationInputTypeDataState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import user.model.mapping.getErrorMessage
import java.util.regex.Pattern

/**
 * Reports reset errors through accept and validates email input through apply.
 */
class ForgotPasswordCallbacks(
  val presenter: ForgotPasswordPresenter,
) : Consumer<Throwable>,
  Function<CharSequence, RegistrationInputTypeDataState> {

  /**
   * Sends the error message to analytics, ends loading, then shows the error on the input.
   */
  override fun accept(throwable: Throwable) {
    presenter.analyticsEventLogger.createBundle(
      "ErrorMessage" to
          throwable.getErrorMessage()
    ).apply { presenter.analyticsEventLogger.trackEvent(this, "Login_ResetPassword_Errors") }
    (presenter.view as ForgotPasswordFragment).setLoading(false)
    // The screen's own failure message stands in when the error carries none.
    (presenter.view as ForgotPasswordFragment).showError(throwable.getErrorMessage())
  }

  override fun apply(input: CharSequence): RegistrationInputTypeDataState {
    val emailRegex =
      "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?$"
    // Matching runs on trimmed text, so leading or trailing spaces do not make an address invalid.
    val validEmail = Pattern.compile(emailRegex).matcher(input.trim()).matches()
    return when {
      // Blank input gives NONE instead of an error. This check comes before the validity result is
      // used.
      input.isBlank() -> RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.NONE, null)
      !validEmail -> RegistrationInputTypeDataState(
        BaseNorriviaTextInputView.State.ERROR,
        presenter.mapper.localizationManager.formatSpannable(
          "input_error_invalid",
          presenter.mapper.localizationManager.formatSpannable("register_hint_email")
        ),
      )
      else -> RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.VALID, null)
    }
  }
}
