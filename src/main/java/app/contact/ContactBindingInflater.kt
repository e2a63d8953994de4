/*
 * Inflates the contact dialog layout and wraps it in a ContactDialogBinding, exposed as a
 * three-argument function reference in the usual inflate shape (inflater, parent, attach). The
 * contact dialog fragment hands the companion instance to its base class. invoke passes thirteen
 * required TextViews through c_2.E one after another, each check nested in the previous one. It
 * builds the binding only when every result is non-null; otherwise it falls through to the shared
 * failure at the end.
 */
package app.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.ContactDialogBinding
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    TriFunction<LayoutInflater, ViewGroup?, Boolean, Any?> {

    companion object {
        val inflater = ContactBindingInflater(3, ContactDialogBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentContactDialogBinding;",
            0)
    }

    // Fails with the resource name of the first required view that is missing.
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ContactDialogBinding {
        // The parent is given for layout parameters but attachToRoot is false, so attaching is
        // left to the p3 branch below and the view is added at most once.
        val view: View = p1.inflate(2131558489, p2, false)
        // When p3 is true, p2 must be non-null or the !! throws NullPointerException before any
        // view is checked.
        if (p3) {
            p2!!.addView(view)
        }
        // id is reassigned just before each check rather than after it, so when a result is null
        // id still holds that step's ID, and the message below names exactly the view that failed.
        var id = 2131362202
        val contactEmailLabelView = com.bumptech.glide.c_2.E(view, 2131362202) as TextView?
        if (contactEmailLabelView != null) {
            id = 2131362203
            val contactEmailView = com.bumptech.glide.c_2.E(view, 2131362203) as TextView?
            if (contactEmailView != null) {
                id = 2131362204
                val contactPhoneFeeView = com.bumptech.glide.c_2.E(view, 2131362204) as TextView?
                if (contactPhoneFeeView != null) {
                    id = 2131362205
                    val contactPhoneLabelView = com.bumptech.glide.c_2.E(view, 2131362205) as TextView?
                    if (contactPhoneLabelView != null) {
                        id = 2131362206
                        val contactPhoneNumberView = com.bumptech.glide.c_2.E(view, 2131362206) as TextView?
                        if (contactPhoneNumberView != null) {
                            id = 2131362207
                            val contactSubmitButton = com.bumptech.glide.c_2.E(view, 2131362207) as TextView?
                            if (contactSubmitButton != null) {
                                id = 2131362210
                                val contactTitleView = com.bumptech.glide.c_2.E(view, 2131362210) as TextView?
                                if (contactTitleView != null) {
                                    id = 2131362212
                                    val contactWebLabelView = com.bumptech.glide.c_2.E(view, 2131362212) as TextView?
                                    if (contactWebLabelView != null) {
                                        id = 2131362213
                                        val contactWebLinkView = com.bumptech.glide.c_2.E(view, 2131362213) as TextView?
                                        if (contactWebLinkView != null) {
                                            id = 2131362409
                                            val faqLabelView = com.bumptech.glide.c_2.E(view, 2131362409) as TextView?
                                            if (faqLabelView != null) {
                                                id = 2131362410
                                                val faqLinkView = com.bumptech.glide.c_2.E(view, 2131362410) as TextView?
                                                if (faqLinkView != null) {
                                                    id = 2131362723
                                                    val liveChatLabelView =
                                                        com.bumptech.glide.c_2.E(view, 2131362723) as TextView?
                                                    if (liveChatLabelView != null) {
                                                        id = 2131362724
                                                        val liveChatView =
                                                            com.bumptech.glide.c_2.E(view, 2131362724) as TextView?
                                                        if (liveChatView != null) {
                                                            // The views are passed in the order they were
                                                            // checked, which must match the constructor's
                                                            // parameters; all share type TextView, so a swap
                                                            // would still compile. A root that is not a
                                                            // LinearLayout throws ClassCastException here
                                                            // instead of the missing-view error.
                                                            return ContactDialogBinding(view as LinearLayout,
                                                                contactEmailLabelView, contactEmailView,
                                                                contactPhoneFeeView, contactPhoneLabelView,
                                                                contactPhoneNumberView, contactSubmitButton,
                                                                contactTitleView, contactWebLabelView,
                                                                contactWebLinkView, faqLabelView, faqLinkView,
                                                                liveChatLabelView, liveChatView)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
