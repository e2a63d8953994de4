/*
 * Keeps the dialog's views as public final fields, each set once in the constructor, so every
 * caller reads the same view objects for the binding's whole life.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_contact_dialog.xml, built by its inflater from the views it looks up by id.
 */
public final class ContactDialogBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout rootView;
    public final TextView contactEmailLabelView;
    public final TextView contactEmailView;
    public final TextView contactPhoneFeeView;
    public final TextView contactPhoneLabelView;
    public final TextView contactPhoneNumberView;
    public final TextView contactSubmitButton;
    public final TextView contactTitleView;
    public final TextView contactWebLabelView;
    public final TextView contactWebLinkView;
    public final TextView faqLabelView;
    public final TextView faqLinkView;
    public final TextView liveChatLabelView;
    public final TextView liveChatView;

    /**
     * Stores every view as given, in parameter order, with no checks. All arguments after the root
     * are TextViews, so a caller that swaps two of them still compiles but binds each field to the
     * other view.
     */
    public ContactDialogBinding(LinearLayout rootView, TextView contactEmailLabelView, TextView contactEmailView, TextView contactPhoneFeeView, TextView contactPhoneLabelView, TextView contactPhoneNumberView, TextView contactSubmitButton, TextView contactTitleView, TextView contactWebLabelView, TextView contactWebLinkView, TextView faqLabelView, TextView faqLinkView, TextView liveChatLabelView, TextView liveChatView) {
        this.rootView = rootView;
        this.contactEmailLabelView = contactEmailLabelView;
        this.contactEmailView = contactEmailView;
        this.contactPhoneFeeView = contactPhoneFeeView;
        this.contactPhoneLabelView = contactPhoneLabelView;
        this.contactPhoneNumberView = contactPhoneNumberView;
        this.contactSubmitButton = contactSubmitButton;
        this.contactTitleView = contactTitleView;
        this.contactWebLabelView = contactWebLabelView;
        this.contactWebLinkView = contactWebLinkView;
        this.faqLabelView = faqLabelView;
        this.faqLinkView = faqLinkView;
        this.liveChatLabelView = liveChatLabelView;
        this.liveChatView = liveChatView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which Java allows as a covariant
     * override.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
