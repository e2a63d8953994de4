/*
 * Inflates a layout into a LinearRootBinding after checking that three child views are present.
 * The single INSTANCE works as an arity-3 reference to inflate: callers pass (inflater, parent,
 * attach) and get either a binding or a NullPointerException that names the first missing view
 * resource.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.LinearRootBinding
import com.bumptech.glide.c_2
import com.norrivia.common.dialog.NorriviaTabLayout
import com.norrivia.common.view.NorriviaAppBarToolbar
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Inflates the notifications hub layout and checks that its required child views are present. */
class NotificationsHubInflater : FunctionReferenceImpl, TriFunction<LayoutInflater, ViewGroup?, Boolean, Any?> {
    constructor(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : super(i, c, s, s1, i1)

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): LinearRootBinding {
        // Inflating with attachToRoot false returns the root view itself; attaching is done by
        // hand when p2 is true, and then p1 must be non-null or the !! throws.
        val root = p0.inflate(2131558531, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // The checks run in order toolbar, tab layout, pager; each one treats a null from c_2.E as
        // missing and throws with that ID's resource name.
        return if (c_2.E<NorriviaAppBarToolbar>(root, 2131361939) != null) {
            if (c_2.E<NorriviaTabLayout>(root, 2131363231) != null) {
                if (c_2.E<ViewPager2>(root, 2131363456) != null) {
                    LinearRootBinding(root as LinearLayout)
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363456)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363231)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361939)))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = NotificationsHubInflater(3, LinearRootBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentNotificationsHubBinding;", 0)
    }
}
