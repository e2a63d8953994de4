/*
 * Inflates the money transfer result dialog layout and wraps its child views in a
 * MoneyTransferResultDialogBinding. The root is inflated without attaching, then added to the
 * parent only on request, and each child is then looked up by ID in a fixed order. If any lookup
 * finds nothing, missingView throws with that view's resource name, so a binding is never built
 * with an absent view.
 */
package app.money2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.MoneyTransferResultDialogBinding
import com.norrivia.core.fragment.dialog.DialogHeaderView
import com.norrivia.user.feature_account.R

internal object MoneyTransferResultBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MoneyTransferResultDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): MoneyTransferResultDialogBinding {
        // Reassigned before each lookup so that missingView receives the ID of the view that was
        // not found.
        var id: Int
        // Inflating with attachToParent false keeps the inflated layout itself as root; it is
        // added to the parent by hand below.
        val root = inflater.inflate(R.layout.fragment_money_transfer_result_dialog, parent, false)
        if (attachToParent) {
            // Callers passing attachToParent true must supply a non-null parent, or this throws a
            // NullPointerException.
            parent!!.addView(root)
        }
        id = 2131361996
        val obnetiaInfoView = ViewBindings.findChildViewById<TextView>(root, id) ?: missingView(root, id)
        id = 2131362296
        val descriptionView = ViewBindings.findChildViewById<TextView>(root, id) ?: missingView(root, id)
        id = 2131362535
        val header = ViewBindings.findChildViewById<DialogHeaderView>(root, id) ?: missingView(root, id)
        id = 2131362720
        val listItemsContainerView = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: missingView(root, id)
        id = 2131363200
        val submitButton = ViewBindings.findChildViewById<TextView>(root, id) ?: missingView(root, id)
        id = 2131363314
        val titleView = ViewBindings.findChildViewById<TextView>(root, id) ?: missingView(root, id)
        id = R.id.transactionCodeContainer
        val transactionCodeContainer = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: missingView(root, id)
        id = 2131363333
        val copyButton = ViewBindings.findChildViewById<ImageView>(root, id) ?: missingView(root, id)
        id = 2131363334
        val transactionCodeView = ViewBindings.findChildViewById<TextView>(root, id) ?: missingView(root, id)
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return MoneyTransferResultDialogBinding(
            root as LinearLayout,
            obnetiaInfoView,
            descriptionView,
            header,
            listItemsContainerView,
            submitButton,
            titleView,
            transactionCodeContainer,
            copyButton,
            transactionCodeView,
        )
    }

    // Fails with the resource name of the child view that is absent from the inflated layout
    private fun missingView(root: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException if the ID itself is not a known
        // resource.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
