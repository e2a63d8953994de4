/*
 * Inflates the user inbox screen and returns a FragmentUserInboxBinding through the shared
 * INFLATER function reference, which takes an inflater, an optional parent and an attach flag. The
 * empty-screen view is required first and the inbox list second. Whichever is absent first raises
 * a NullPointerException carrying its resource name. The root must be a FrameLayout for the
 * binding to be built.
 */
package app.userinbox

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding3.FragmentUserInboxBinding
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.core.view.list.NorriviaRecyclerView
import com.norrivia.user.feature_bonus.R
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class InboxBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Any?> {
    companion object {
        val INFLATER = InboxBindingInflater(
            3,
            FragmentUserInboxBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/FragmentUserInboxBinding;",
            0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // attachToRoot is false, so the inflated screen is returned rather than the parent; the
        // attach flag is applied by the addView below, which needs a non-null group.
        val view = inflater.inflate(R.layout.fragment_user_inbox, group, false)
        if (attachToParent) group!!.addView(view)
        val emptyView = com.bumptech.glide.c_2.E<EmptyScreenView>(view, R.id.inbox_empty_view)
        if ((emptyView as EmptyScreenView?) != null) {
            val listView = com.bumptech.glide.c_2.E(view, R.id.inbox_list) as NorriviaRecyclerView?
            if (listView != null) {
                return FragmentUserInboxBinding(view as FrameLayout, emptyView, listView)
            }
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.inbox_list)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.inbox_empty_view)}")
    }
}
