/*
 * Shows the contact card overlay: a lazily created presenter supplies ContactUiState values, and
 * onBindState writes each one into the binding made by ContactBindingInflater. Each section
 * (email, phone, web, live chat, FAQ) is shown or hidden depending on whether a key field is
 * blank. It then gets its text, has applyScaling applied, and receives a click listener whose kind
 * selects the action. Each call replaces the listeners with ones holding that call's state.
 */
package app.contact

import android.os.Bundle
import androidx.core.view.isVisible
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.promotions.available.ServiceProvider
import app.ui.binding2.ContactDialogBinding
import cardoverlay.BaseCardOverlayFragment
import contactui.ContactUiState
import views.applyScaling

class ContactDialogFragment
    : BaseCardOverlayFragment<ContactDialogBinding, Any>(ContactBindingInflater.inflater::invoke), NavigationHandler {

    // ServiceProvider is the lazy initializer; getPresenter forces it and casts the result, so it
    // must produce a ContactDialogPresenter.
    private val presenter: Lazy<Any> = lazy(ServiceProvider(this, 19))

    override fun getPresenter(): FragmentCallbacks = presenter.value as ContactDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
    }

    override fun ContactDialogBinding.onBindState(state: Any) {
        val binder = this
        val doState = (state as ContactUiState)

        binder.contactTitleView.text = doState.title
        // Label and address are toggled separately, so a blank emailText with a non-blank
        // emailLabel leaves the label showing with no address.
        binder.contactEmailLabelView.isVisible = doState.emailLabel.isNotBlank()
        binder.contactEmailView.isVisible = doState.emailText.isNotBlank()
        binder.contactEmailLabelView.text = doState.emailLabel
        binder.contactEmailView.text = doState.emailText
        binder.contactEmailView.applyScaling()
        binder.contactEmailView.setOnClickListener(ContactClickListener(this@ContactDialogFragment, doState, 1))

        // Phone
        binder.contactPhoneLabelView.isVisible = doState.phoneNumber.isNotBlank()
        // The label, number and fee views are all shown only when phoneNumber is not blank,
        // whatever phoneLabel or phoneFee hold.
        binder.contactPhoneNumberView.isVisible = doState.phoneNumber.isNotBlank()
        binder.contactPhoneFeeView.isVisible = doState.phoneNumber.isNotBlank()
        binder.contactPhoneLabelView.text = doState.phoneLabel
        binder.contactPhoneNumberView.text = doState.phoneNumber
        binder.contactPhoneFeeView.text = doState.phoneFee
        binder.contactPhoneNumberView.applyScaling()
        binder.contactPhoneNumberView.setOnClickListener(ContactClickListener(this@ContactDialogFragment, doState, 2))

        // Web
        binder.contactWebLabelView.isVisible = doState.webUrl.isNotBlank()
        // Visibility follows webUrl while the shown text is webLinkText, so a blank link text with
        // a URL still shows an empty, clickable row.
        binder.contactWebLinkView.isVisible = doState.webUrl.isNotBlank()
        binder.contactWebLabelView.text = doState.webLabel
        binder.contactWebLinkView.text = doState.webLinkText
        binder.contactWebLinkView.applyScaling()
        binder.contactWebLinkView.setOnClickListener(ContactClickListener(this@ContactDialogFragment, doState, 3))

        // Live chat
        binder.liveChatLabelView.isVisible = doState.liveChatText.isNotBlank()
        binder.liveChatView.isVisible = doState.liveChatText.isNotBlank()
        binder.liveChatLabelView.text = doState.liveChatLabel
        binder.liveChatView.text = doState.liveChatText
        binder.liveChatView.applyScaling()
        // Live chat and submit use ContactActionClickListener, so kinds 0 and 1 here select its
        // actions, not the ContactClickListener ones above.
        binder.liveChatView.setOnClickListener(ContactActionClickListener(this@ContactDialogFragment, 0))

        // Faq
        binder.faqLabelView.isVisible = doState.faqUrl.isNotBlank()
        binder.faqLinkView.isVisible = doState.faqUrl.isNotBlank()
        binder.faqLabelView.text = doState.faqLabel
        binder.faqLinkView.text = doState.faqLinkText
        binder.faqLinkView.applyScaling()
        binder.faqLinkView.setOnClickListener(ContactClickListener(this@ContactDialogFragment, doState, 0))

        binder.contactSubmitButton.text = doState.submitText
        binder.contactSubmitButton.applyScaling()
        binder.contactSubmitButton.setOnClickListener(ContactActionClickListener(this@ContactDialogFragment, 1))
    }
}
