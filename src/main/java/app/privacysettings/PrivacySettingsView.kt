/*
 * Binds a ContactPreferencesState into a screen of contact-channel checkboxes and a consent
 * checkbox with tappable links, and reads back which channels are selected. Once the binding is
 * created, the five channel checkboxes are gathered into allCheckboxes and the save button starts
 * disabled. Each new state then rewrites every label. After a bulk change or a reported change,
 * the selected types are rebuilt from the binding and passed to the presenter's updateSaveButton.
 */
package app.privacysettings

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import app.mappers.BaseBindingFragment
import app.mappers.ClickHandler
import app.navigation4.NavigationHandler
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import uimodel.ContactPreferencesState

internal class PrivacySettingsView :
  BaseBindingFragment<FragmentPrivacySettingsBinding, ContactPreferencesState>(
    @Suppress("UNCHECKED_CAST")
    (PrivacySettingsBindingFactory.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentPrivacySettingsBinding)
  ),
  NavigationHandler {

  /**
   * Holds the five channel checkboxes, without the consent checkbox, once onBindingCreated has
   * run; it is empty before that.
   */
  var allCheckboxes: List<NorriviaCheckbox> = emptyList()
  /**
   * While this is null, setAllChecked changes no checkbox, only the title visibility and the
   * save-button update.
   */
  var visibleCheckboxes: List<NorriviaCheckbox>? = null

  private val viewModel by presenter<PrivacySettingsPresenter>()

  override fun FragmentPrivacySettingsBinding.onBindingCreated() {
    allCheckboxes = listOf(
      checkboxUserInbox,
      checkboxEmail,
      checkboxSms,
      checkboxPhone,
      checkboxWhatsapp
    )

    checkboxMarketing.setOnCheckedChangeListener(
      PrivacyViewBinder(this@PrivacySettingsView)
    )

    saveButton.apply {
      setOnClickListener(ClickHandler(11, this@PrivacySettingsView))
      // Saving starts disabled, and the button changes as the presenter reacts to
      // updateSaveButton.
      isEnabled = false
    }
  }

  override fun getPresenter(): PrivacySettingsPresenter = viewModel

  override fun FragmentPrivacySettingsBinding.onBindState(uiState: ContactPreferencesState) {
    setupToolbar(uiState.toolbarTitle)

    checkboxMarketing.apply {
      // LinkMovementMethod makes clickable spans in the consent text respond to taps.
      movementMethod = LinkMovementMethod.getInstance()
      // Attaches the click handling to the links inside the consent text
      c_2.i0(uiState.generalConsentText) { getPresenter().openTermsAndConditions() }
      text = uiState.generalConsentText
    }

    titleLabelView.text = uiState.titleText
    checkboxUserInbox.text = uiState.myMessagesText
    checkboxEmail.text = uiState.emailText
    checkboxSms.text = uiState.smsText
    checkboxPhone.text = uiState.phoneText
    checkboxWhatsapp.text = uiState.whatsAppText
    saveButton.setText(uiState.submitButtonText)
  }

  /**
   * The list keeps a fixed order whatever order the boxes were ticked in; for example, consent and
   * email selected gives [GENERAL, EMAIL], and a null binding gives an empty list.
   */
  fun getSelectedContactPreferences(): List<ContactPreferencesType> =
    binding?.let { binding ->

      val general = ContactPreferencesType.GENERAL.takeIf {
        binding.checkboxMarketing.isSelected
      }

      val myMessages = ContactPreferencesType.MY_MESSAGES.takeIf {
        binding.checkboxUserInbox.isSelected
      }

      val userInbox = ContactPreferencesType.USER_INBOX.takeIf {
        binding.checkboxUserInbox.isSelected
      }

      val email = ContactPreferencesType.EMAIL.takeIf {
        binding.checkboxEmail.isSelected
      }

      val sms = ContactPreferencesType.SMS.takeIf {
        binding.checkboxSms.isSelected
      }

      val phone = ContactPreferencesType.PHONE.takeIf {
        binding.checkboxPhone.isSelected
      }

      val whatsApp = ContactPreferencesType.WHATS_APP.takeIf {
        binding.checkboxWhatsapp.isSelected
      }

      listOfNotNull(general, myMessages, userInbox, email, sms, phone, whatsApp)
    }.orEmpty()

  /**
   * Does nothing when the binding is null. For example, false hides the title, then hides and
   * unticks every checkbox in visibleCheckboxes, and the presenter re-evaluates the save button
   * from the new selection.
   */
  fun setAllChecked(checked: Boolean) {
    binding?.let { binding ->
      binding.titleLabelView.visibility = if (checked) View.VISIBLE else View.GONE
      visibleCheckboxes?.forEach {
        it.isVisible = checked
        it.isChecked = checked
      }
      getPresenter().updateSaveButton(getSelectedContactPreferences())
    }
  }

  /** Enables saving when the ticked channels differ from the stored ones. */
  fun onContactPreferencesChanged() {
    getPresenter().updateSaveButton(getSelectedContactPreferences())
  }
}
