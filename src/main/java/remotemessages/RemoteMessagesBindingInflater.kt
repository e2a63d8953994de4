/*
 * Builds the view binding for the remote-messages dialog: it inflates the layout, attaches it to
 * the parent if asked, then looks up each required child view in a fixed order. It returns a
 * FragmentRemoteMessagesBinding wrapping the root and the found views only when every lookup is
 * non-null. The first missing view ends the chain, and its id becomes the error message. The
 * fragment hands this object to its base class as its binding inflater.
 */
package remotemessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.dialog.DialogHeaderView
import databinding.FragmentRemoteMessagesBinding

object RemoteMessagesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRemoteMessagesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRemoteMessagesBinding {
        // Inflates without attaching so the parent's layout params still apply; the view is added
        // below only when attachToParent is true, which then requires a non-null group.
        val view = inflater.inflate(2131558548, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // Holds the id being looked up, reported when a required child view is missing
        var id = 2131362100
        // Each step first stores the id it is about to check, so after a failed check id still
        // holds the missing view's id. Example: if the view at 2131362309 is absent, id stays
        // 2131362309 and the error names that resource.
        val dialogButtonsView = c_2.E(view, 2131362100) as LinearLayout?
        if (dialogButtonsView != null) {
            id = 2131362305
            // This child and the ViewStub further down are only checked for presence; neither one
            // is passed to the binding.
            if (c_2.E<View>(view, 2131362305) != null) {
                id = 2131362306
                val dialogBoxItemsView = c_2.E(view, 2131362306) as LinearLayout?
                if (dialogBoxItemsView != null) {
                    id = 2131362309
                    val dialogBoxTitleView = c_2.E(view, 2131362309) as TextView?
                    if (dialogBoxTitleView != null) {
                        id = 2131362310
                        val dialogBoxValueView = c_2.E(view, 2131362310) as TextView?
                        if (dialogBoxValueView != null) {
                            id = 2131362311
                            val dialogBoxView = c_2.E(view, 2131362311) as LinearLayout?
                            if (dialogBoxView != null) {
                                id = 2131362315
                                val dialogHeaderView = c_2.E(view, 2131362315) as DialogHeaderView?
                                if (dialogHeaderView != null) {
                                    id = 2131362320
                                    val dialogMessageView = c_2.E(view, 2131362320) as TextView?
                                    if (dialogMessageView != null) {
                                        id = 2131362323
                                        val dialogTitleView = c_2.E(view, 2131362323) as TextView?
                                        if (dialogTitleView != null) {
                                            id = 2131363458
                                            if ((c_2.E(view, 2131363458) as ViewStub?) != null) {
                                                // The root is cast to LinearLayout, so the inflated
                                                // layout's top view must be one.
                                                return FragmentRemoteMessagesBinding(
                                                    view as LinearLayout,
                                                    dialogButtonsView,
                                                    dialogBoxItemsView,
                                                    dialogBoxTitleView,
                                                    dialogBoxValueView,
                                                    dialogBoxView,
                                                    dialogHeaderView,
                                                    dialogMessageView,
                                                    dialogTitleView
                                                )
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
        // Reached only when a lookup returned null; the resource name of the last stored id goes
        // into the NullPointerException message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
