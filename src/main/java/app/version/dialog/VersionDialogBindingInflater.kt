/*
 * Builds the version dialog's view binding by hand. It inflates the layout, attaches it to the
 * parent if asked, looks up each required child view by ID and passes them all to the binding
 * constructor. Every lookup fails fast with a NullPointerException that names the missing
 * resource, so a layout that drops or renames one of these IDs breaks at inflation and not later
 * on first use. Because it implements a three-argument function type with the same parameters as a
 * binding's inflate method, it can be passed wherever such a function is expected.
 */
package app.version.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.norrivia.core.fragment.dialog.DialogHeaderView
import com.norrivia.version.R
import com.norrivia.version.databinding.FragmentVersionDialogBinding

object VersionDialogBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVersionDialogBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentVersionDialogBinding {
        // With attachToRoot set to false, inflate returns the layout's own root and not the
        // parent, which the lookups and the final cast depend on; any attaching is done separately
        // below.
        val view = layoutInflater.inflate(R.layout.fragment_version_dialog, parent, false)

        if (attachToParent) {
            // Asking to attach with a null parent throws here through the non-null assertion.
            parent!!.addView(view)
        }

        // findChildViewById searches the views below the root; when an ID is missing,
        // getResourceName turns it into a readable name for the message.
        val btnLaterNegative = ViewBindings.findChildViewById<TextView>(view, R.id.btnLaterNegative)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnLaterNegative)}")

        val btnUpdatePositive = ViewBindings.findChildViewById<TextView>(view, R.id.btnUpdatePositive)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnUpdatePositive)}")

        val buttonBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonBlock)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonBlock)}")

        val headerView = ViewBindings.findChildViewById<DialogHeaderView>(view, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.headerView)}")

        val pbContent = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbContent)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pbContent)}")

        val tvErrorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvErrorTitle)}")

        // The scroll container must exist, but the binding does not keep a reference to it.
        ViewBindings.findChildViewById<ScrollView>(view, R.id.descriptionScrollView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.descriptionScrollView)}")

        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvMessage)}")

        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")

        val tvUpdateWarning = ViewBindings.findChildViewById<TextView>(view, R.id.tvUpdateWarning)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvUpdateWarning)}")

        // The layout root must be a LinearLayout or this cast throws ClassCastException. The
        // arguments follow the binding constructor's order, and the scroll view is left out.
        return FragmentVersionDialogBinding(
            view as LinearLayout,
            btnLaterNegative,
            btnUpdatePositive,
            buttonBlock,
            headerView,
            pbContent,
            tvErrorTitle,
            tvMessage,
            tvTitle,
            tvUpdateWarning,
        )
    }
}
