/*
 * Builds the notification settings binding by hand. It inflates the layout, optionally attaches
 * it, and then requires seven children before constructing the binding. If any child is absent, it
 * fails with an exception that names the missing id.
 */
package settings.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaTextView
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.core.view.list.NorriviaRecyclerView
import com.norrivia.menu.databinding.FragmentSettingsNotificationsBinding

import functions.TriFunction

object FragmentSettingsNotificationsInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean,
        FragmentSettingsNotificationsBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSettingsNotificationsBinding {
        // The view is inflated with attach false so that it is added to the parent only when p3
        // asks. In that case p2 must be non-null, or the !! throws.
        val view: View = p1.inflate(2131558555, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // Tracks the id being looked up so a missing view can be reported by name.
        var i = 2131361939
        // Each c_2.E result is checked against null in a fixed order, and i is updated before each
        // check, so the first one that fails is the one named. The toolbar, empty screen and
        // recycler results are checked but not passed to the binding.
        if (c_2.E<NorriviaAppBarToolbar>(view, 2131361939) != null) {
            i = 2131362328
            val norriviaTextView = c_2.E<NorriviaTextView>(view, 2131362328)
            if (norriviaTextView != null) {
                i = 2131362329
                val norriviaTextView2 = c_2.E<NorriviaTextView>(view, 2131362329)
                if (norriviaTextView2 != null) {
                    i = 2131362334
                    val linearLayout = c_2.E<LinearLayout>(view, 2131362334)
                    if (linearLayout != null) {
                        i = 2131362335
                        val frameLayout = c_2.E<FrameLayout>(view, 2131362335)
                        if (frameLayout != null) {
                            i = 2131362379
                            if (c_2.E<EmptyScreenView>(view, 2131362379) != null) {
                                i = 2131363035
                                if (c_2.E<NorriviaRecyclerView>(view, 2131363035) != null) {
                                    // The root must be a RelativeLayout, or the cast throws.
                                    return FragmentSettingsNotificationsBinding(
                                        view as RelativeLayout, norriviaTextView, norriviaTextView2,
                                        linearLayout, frameLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a c_2.E call returned null. getResourceName turns i into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i))
    }

}
