/*
 * Shows the forgot-password form, wires its two buttons and runs text typed into the input through
 * email validation. ForgotPasswordPresenter supplies the UI state, which onBindState writes into
 * the toolbar, labels, hint and buttons. Error and loading calls, such as those from
 * ForgotPasswordCallbacks, change the submit button and the input. The subscription made in
 * onStart is handed to the presenter's disposables.
 */
package forgotpassword

import app.auth.forgotpassword.ForgotPasswordUiState
import app.consumers.TargetConsumer
import logging.Log2
import app.mappers.BaseBindingFragment
import app.mappers.ClickHandler
import app.maps.MapsSupport
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import observers.CallbackObserver
import app.logging.ErrorLogger
import app.common.util.CommonUtils
import app.ui.binding2.FragmentForgotPasswordBinding
import empty.screen.EmptyScreenUiState
import bonus.promotion.binding.DelegatingClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.W_2

class ForgotPasswordFragment : BaseBindingFragment<FragmentForgotPasswordBinding, ForgotPasswordUiState>(
  ForgotPasswordBindingInflater,
),
  NavigationHandler {

  val presenter: ForgotPasswordPresenter by presenter()

  /**
   * Returns the same delegated presenter, typed as FragmentCallbacks.
   */
  override fun getPresenter(): FragmentCallbacks = presenter

  override fun FragmentForgotPasswordBinding.onBindingCreated() {
    this.forgotPasswordSubmitButton.setOnClickListener(DelegatingClickListener(this@ForgotPasswordFragment, 3, this))
    this.contactButton.setOnClickListener(ClickHandler(28, this@ForgotPasswordFragment))
  }

  override fun onStart() {
    super.onStart()
    // If the binding is null, no validation subscription is made for this start.
    this.binding?.let { binding ->
      val tag = this.presenter
      val usernameTextChange = binding.input.textChanges()
      // ForgotPasswordCallbacks, built on the presenter, supplies the apply function that turns
      // text into a NONE, ERROR or VALID input state; observeOn moves the later steps to the main
      // thread.
      val validatedInput = W_2(usernameTextChange, ForgotPasswordCallbacks(tag), 0).observeOn(AndroidSchedulers.mainThread())
      val observer = CallbackObserver(
        TargetConsumer(3, tag),
        ErrorLogger(Log2.logger, 12),
        io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
      )
      validatedInput.subscribe(observer)
      // Each onStart subscribes a new observer and files it under the presenter's disposables.
      MapsSupport.plusAssign(tag.disposables, observer)
    }
  }

  override fun FragmentForgotPasswordBinding.onBindState(uiState: ForgotPasswordUiState) {
    setupToolbar(uiState.toolbarTitle)
    val toolbar = this.toolbar.toolbar
    // The navigation icon and the title share one color resolved from a theme attribute. mutate
    // keeps the tint off other users of the same drawable.
    val color = CommonUtils.resolveColorAttr(toolbar, 2130970941)
    toolbar.navigationIcon?.mutate()?.setTint(color)
    toolbar.setTitleTextColor(color)
    instructionLabel.text = uiState.instructionLabel
    input.setHint(uiState.inputHint)
    forgotPasswordSubmitButton.setText(uiState.submitButtonLabel)
    contactInstructions.text = uiState.contactInstructionsLabel
    contactButton.text = uiState.contactButtonLabel
  }

  fun showError(message: String?) {
    binding?.apply {
      // An error also disables submit, and setLoading does not enable it again.
      forgotPasswordSubmitButton.isEnabled = false
      input.setError((message ?: pendingState?.actionFailMessage))
    }
  }

  override fun setLoading(isLoading: Boolean) {
    binding?.apply {
      forgotPasswordSubmitButton.setLoading(isLoading)
      // While loading, the input and the contact button are disabled and submit shows its loading
      // state; passing false enables the input and contact button again.
      input.isEnabled = !isLoading
      contactButton.isEnabled = !isLoading
    }
  }

  /** Shows the screen's empty state in place of the form. */
  fun updateUiState(uiState: EmptyScreenUiState) = showEmptyScreen(uiState)

  /** Shows [message] as the input's error; submit is disabled meanwhile. */
  fun showInputError(message: String?) = showError(message)
}
