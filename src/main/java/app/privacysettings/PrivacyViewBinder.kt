/*
 * Applies a ContactPreferencesUiState to the privacy settings binding and, as a checkbox listener,
 * checks or unchecks every option on the view at once. accept sets the marketing checkbox, then
 * records in the view's visibleCheckboxes which of the five options have values in the state. It
 * hides every other checkbox and shows or hides the listed ones and the title according to
 * areOptionsVisible. Last, it sets each check mark. Nothing happens while the view has no binding.
 */
package app.privacysettings

import android.view.View
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import io.reactivex.rxjava3.functions.Consumer
import uimodel.ContactPreferencesUiState

internal class PrivacyViewBinder(private val view: PrivacySettingsView) :
    Consumer<Any>,
    NorriviaCheckbox.OnCheckedChangeListener {
    override fun onCheckedChanged(checkbox: NorriviaCheckbox, isChecked: Boolean) {
        view.setAllChecked(isChecked)
    }

    override fun accept(t: Any) {
        val state = t as ContactPreferencesUiState
        val binding = view.binding as FragmentPrivacySettingsBinding?

        if (binding != null) {
            binding.checkboxMarketing.setChecked(state.isMarketingChecked)

            val userInbox = state.userInbox
            val email = state.email
            val sms = state.sms
            val phone = state.phone
            val whatsApp = state.whatsApp
            // A checkbox is listed only when its state value is non-null, in the order inbox,
            // email, sms, phone, whatsapp.
            view.visibleCheckboxes =
                listOfNotNull(
                    binding.checkboxUserInbox.takeIf {
                        userInbox != null
                    },
                    binding.checkboxEmail.takeIf {
                        email != null
                    },
                    binding.checkboxSms.takeIf {
                        sms != null
                    },
                    binding.checkboxPhone.takeIf {
                        phone != null
                    },
                    binding.checkboxWhatsapp.takeIf {
                        whatsApp != null
                    },
                )

            // Checkboxes without a matching preference for this user stay hidden
            for (checkBox in view.allCheckboxes) {
                val visibleCheckboxes = view.visibleCheckboxes
                if (visibleCheckboxes != null && !visibleCheckboxes.contains(checkBox)) {
                    checkBox.visibility = View.GONE
                }
            }

            // Example: email true, sms null and options visible leave email shown and sms gone;
            // with options hidden, email and sms both end gone.
            val optionsVisible = state.areOptionsVisible
            view.visibleCheckboxes?.forEach {
                it.visibility = if (optionsVisible) View.VISIBLE else View.GONE
            }

            val titleLabelView = binding.titleLabelView
            titleLabelView.visibility = if (optionsVisible) View.VISIBLE else View.GONE
            // A null value leaves the box unchecked, so hidden options are also cleared.
            binding.checkboxUserInbox.setChecked(userInbox ?: false)
            binding.checkboxEmail.setChecked(email ?: false)
            binding.checkboxSms.setChecked(sms ?: false)
            binding.checkboxPhone.setChecked(phone ?: false)
            binding.checkboxWhatsapp.setChecked(whatsApp ?: false)
        }
    }
}
