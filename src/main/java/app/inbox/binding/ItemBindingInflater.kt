/*
 * Builds the inbox message row's binding by hand. It inflates the layout detached, attaches it to
 * the parent only when asked, then looks up each child by id and fails at once if one is absent.
 */
package app.inbox.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.UserInboxMessageBinding
import com.bumptech.glide.c_2
import com.norrivia.user.feature_bonus.R
import functions.TriFunction

/** Inflates the user inbox message row (the inbox holder's view type 5). */
class ItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, UserInboxMessageBinding> {

    companion object {
        /**
         * JvmField exposes the shared instance to Java callers as a static field.
         */
        @JvmField
        val INFLATER = ItemBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserInboxMessageBinding {
        // The layout is inflated with attachToParent false so the returned view is the row itself,
        // not the parent; attaching happens on the next lines.
        val rootView = layoutInflater.inflate(R.layout.item_user_inbox_message, parent, false)
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent throws here.
            parent!!.addView(rootView)
        }
        with(rootView) {
            // A missing child throws NullPointerException carrying the resource name of the id, so
            // a mismatch between the layout and the binding names the view at fault.
            fun <T : View> find(id: Int): T =
                c_2.E<T>(this, id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            // The root is cast to ConstraintLayout, so a layout with any other root type fails
            // with ClassCastException.
            return UserInboxMessageBinding(
                root = this as ConstraintLayout,
                messageImageView = find<ImageView>(R.id.messageImageView),
                messageTimeTextView = find<TextView>(R.id.messageTimeTextView),
                messageNewIndicatorView = find<View>(R.id.messageNewIndicatorView),
                messageTitleTextView = find<TextView>(R.id.messageTitleTextView),
                messageBodyTextView = find<TextView>(R.id.messageBodyTextView),
                messageTermsView = find<TextView>(R.id.messageTermsView),
                messageActionButtonView = find<View>(R.id.messageActionButtonView),
                messageActionTextView = find<TextView>(R.id.messageActionTextView),
            )
        }
    }
}
