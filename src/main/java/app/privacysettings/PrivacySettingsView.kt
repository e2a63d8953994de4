package app.privacysettings

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.ui.binding2.PrivacySettingsBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import consent.MarketingConsentState

/**
 * Fragment that renders MarketingConsentState and forwards checkbox changes and submit clicks to
 * PrivacySettingsPresenter.
 */
internal class PrivacySettingsView :
  BaseBindingFragment<PrivacySettingsBinding, MarketingConsentState>(PrivacySettingsBindingFactory.inflater),
  NavigationHandler {

  var allCheckboxes: List<NorriviaCheckbox?> = emptyList()
  var checkboxes: ArrayList<NorriviaCheckbox>? = null

  private val viewModel by lazy { provideNavigatable<PrivacySettingsPresenter>() }

  override fun PrivacySettingsBinding.onBindingCreated() {
    allCheckboxes = listOf(
      myMessagesCheckbox,
      emailCheckbox,
      smsCheckbox,
      phoneCheckbox,
      whatsAppCheckbox
    )

    generalCheckbox.setOnCheckedChangeListener(
      PrivacyViewBinder(this@PrivacySettingsView)
    )

    privacySettingsSubmitButton.apply {
      setOnClickListener { getPresenter().saveSelection() }
      // The submit button starts disabled; its state is then driven through the presenter's
      // updateSaveButton.
      isEnabled = false
    }
  }

  override fun getPresenter(): PrivacySettingsPresenter = viewModel

  override fun PrivacySettingsBinding.onBindState(uiState: MarketingConsentState) {
    setupToolbar(uiState.toolbarTitle)

    generalCheckbox.apply {
      // Without LinkMovementMethod, links inside the consent text are not clickable.
      movementMethod = LinkMovementMethod.getInstance()
      // Attaches the click handling to the links inside the consent text
      c_2.i0(uiState.generalConsentText) { getPresenter().openTermsAndConditions() }
      text = uiState.generalConsentText
    }

    titleLabelView.text = uiState.titleText
    myMessagesCheckbox.text = uiState.myMessagesText
    emailCheckbox.text = uiState.emailText
    smsCheckbox.text = uiState.smsText
    phoneCheckbox.text = uiState.phoneText
    whatsAppCheckbox.text = uiState.whatsAppText
    privacySettingsSubmitButton.text = uiState.submitButtonText
  }

  /**
   * Returns an empty list when the binding is gone. Order is fixed, and unselected entries are
   * dropped; e.g. general and email selected gives [GENERAL, EMAIL].
   */
  fun getSelectedContactPreferences(): List<ContactPreferencesType?> =
    binding?.let { binding ->

      val general = ContactPreferencesType.GENERAL.takeIf {
        binding.generalCheckbox.isSelected
      }

      val myMessages = ContactPreferencesType.MY_MESSAGES.takeIf {
        binding.myMessagesCheckbox.isSelected
      }

      // The my-messages checkbox yields both MY_MESSAGES and USER_INBOX, so selecting it alone
      // gives [MY_MESSAGES, USER_INBOX].
      val userInbox = ContactPreferencesType.USER_INBOX.takeIf {
        binding.myMessagesCheckbox.isSelected
      }

      val email = ContactPreferencesType.EMAIL.takeIf {
        binding.emailCheckbox.isSelected
      }

      val sms = ContactPreferencesType.SMS.takeIf {
        binding.smsCheckbox.isSelected
      }

      val phone = ContactPreferencesType.PHONE.takeIf {
        binding.phoneCheckbox.isSelected
      }

      val whatsApp = ContactPreferencesType.WHATS_APP.takeIf {
        binding.whatsAppCheckbox.isSelected
      }

      listOfNotNull(general, myMessages, userInbox, email, sms, phone, whatsApp)
    }.orEmpty()

  /**
   * Does nothing without a binding. Otherwise shows or hides the title and checkboxes together
   * with the checked state, then reports the new selection.
   */
  fun setAllChecked(checked: Boolean) {
    binding?.let { binding ->
      binding.titleLabelView.visibility = if (checked) View.VISIBLE else View.GONE
      checkboxes?.forEach {
        it.isVisible = checked
        it.isChecked = checked
      }
      getPresenter().updateSaveButton(getSelectedContactPreferences())
    }
  }
}
