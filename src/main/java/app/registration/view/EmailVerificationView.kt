/*
 * Builds a vertical email-verification panel by inflating a layout, collecting thirteen child
 * views into one binding and then adjusting two of them. The inflated root is added as a child of
 * this LinearLayout, so the binding's root is that nested LinearLayout, not this view. Lookups run
 * in a fixed order, and a view of the wrong type throws ClassCastException at its cast. Only once
 * the binding exists does the bottom message become link-clickable and the resend button get its
 * identifier.
 */
package app.registration.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.common.util.CommonUtils
import app.ui.binding2.EmailVerificationBinding
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.dialog.DialogHeaderView
import com.norrivia.ds.component.button.DsButtonView

class EmailVerificationView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Assigned once in init; callers reach every child view through it rather than through fields
     * on this class.
     */
    val binding: EmailVerificationBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which is then added by
        // hand; the later cast to LinearLayout requires that root type.
        val rootView = LayoutInflater.from(context).inflate(R.layout.email_verification_view, this, false)
        addView(rootView)
        // Required child views; the first missing one fails with its resource name.
        val actionButton = c_2.E(rootView, 2131362139) as DsButtonView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362139))
        val actionLabelView = c_2.E(rootView, 2131362140) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362140))
        val actionContainer = c_2.E(rootView, 2131362141) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362141))
        val emailTextView = c_2.E(rootView, 2131362208) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362208))
        val emailContainer = c_2.E(rootView, 2131362209) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362209))
        val infoTextView = c_2.E(rootView, 2131362373) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362373))
        val resendEmailLabelView = c_2.E(rootView, 2131363042) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363042))
        val resendEmailActionView = c_2.E(rootView, 2131363043) as DsButtonView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363043))
        val resendEmailContainer = c_2.E(rootView, 2131363044) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363044))
        val messageTopTxt = c_2.E(rootView, 2131363212) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363212))
        val messageBottomTxt = c_2.E(rootView, 2131363214) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363214))
        val headerView = c_2.E(rootView, 2131363215) as DialogHeaderView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363215))
        val footerTextView = c_2.E(rootView, 2131363218) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363218))
        // The root comes first, then the thirteen views in the same order they were looked up.
        binding = EmailVerificationBinding(
            rootView as LinearLayout,
            actionButton,
            actionLabelView,
            actionContainer,
            emailTextView,
            emailContainer,
            infoTextView,
            resendEmailLabelView,
            resendEmailActionView,
            resendEmailContainer,
            messageTopTxt,
            messageBottomTxt,
            headerView,
            footerTextView
        )
        orientation = VERTICAL
        // LinkMovementMethod makes link spans in this text respond to taps; without it links would
        // show but not react.
        messageBottomTxt.movementMethod = LinkMovementMethod.getInstance()
        // Gives the resend button a fixed identifier string through the shared content-description
        // helper.
        CommonUtils.setContentDescriptionText(resendEmailActionView, "resend_email_button")
    }
}
