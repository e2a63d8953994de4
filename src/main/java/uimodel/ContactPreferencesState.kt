package uimodel

import android.text.Spannable

/**
 * The privacy screen's texts: toolbar title, the general consent text (with its privacy-policy
 * link), the channel section's title, each channel's label, the submit button and the message
 * shown once the preferences are saved.
 */
data class ContactPreferencesState(
    val toolbarTitle: CharSequence?,
    val generalConsentText: Spannable,
    val titleText: CharSequence?,
    val myMessagesText: CharSequence?,
    val emailText: CharSequence?,
    val smsText: CharSequence?,
    val phoneText: CharSequence?,
    val whatsAppText: CharSequence?,
    val submitButtonText: CharSequence?,
    val successMessage: CharSequence?,
)
