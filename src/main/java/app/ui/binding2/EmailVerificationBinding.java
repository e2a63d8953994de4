/*
 * Holds the views of the email verification step as public final fields, all handed in ready-made
 * to the constructor and kept for the binding's life. getRoot exposes the outer LinearLayout as a
 * plain View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.core.fragment.dialog.DialogHeaderView;
import com.norrivia.ds.component.button.DsButtonView;

/**
 * The views of email_verification_view, the registration success step that asks the user to
 * confirm the email address.
 */
public final class EmailVerificationBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The two DsButtonView fields are the layout's buttons; the rest are text views and the
     * LinearLayout sections that group them.
     */
    public final DsButtonView checkYourInboxButton;
    public final TextView contactSupportTextView;
    public final LinearLayout contactSupportView;
    public final TextView checkingEmailTextView;
    public final LinearLayout checkYourSpamFolderView;
    public final TextView checkingEmailSecondTextView;
    public final TextView notReceivingEmailTextView;
    public final DsButtonView resendEmailButton;
    public final LinearLayout resendEmailView;
    public final TextView subtitleTextView;
    public final TextView verifiedExplanationTextView;
    /**
     * Its type is DialogHeaderView, not an ImageView, so callers use that view's members.
     */
    public final DialogHeaderView successImageView;
    public final TextView titleTextView;

    /**
     * Arguments are stored in order with no checks. Several share the TextView or LinearLayout
     * types, so a caller that swaps two of them compiles but binds each field to the other view.
     */
    public EmailVerificationBinding(LinearLayout root, DsButtonView checkYourInboxButton,
            TextView contactSupportTextView, LinearLayout contactSupportView, TextView checkingEmailTextView,
            LinearLayout checkYourSpamFolderView, TextView checkingEmailSecondTextView,
            TextView notReceivingEmailTextView, DsButtonView resendEmailButton, LinearLayout resendEmailView,
            TextView subtitleTextView, TextView verifiedExplanationTextView, DialogHeaderView successImageView,
            TextView titleTextView) {
        this.root = root;
        this.checkYourInboxButton = checkYourInboxButton;
        this.contactSupportTextView = contactSupportTextView;
        this.contactSupportView = contactSupportView;
        this.checkingEmailTextView = checkingEmailTextView;
        this.checkYourSpamFolderView = checkYourSpamFolderView;
        this.checkingEmailSecondTextView = checkingEmailSecondTextView;
        this.notReceivingEmailTextView = notReceivingEmailTextView;
        this.resendEmailButton = resendEmailButton;
        this.resendEmailView = resendEmailView;
        this.subtitleTextView = subtitleTextView;
        this.verifiedExplanationTextView = verifiedExplanationTextView;
        this.successImageView = successImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the root as a View, so callers that need the LinearLayout read the root field
     * instead.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
