package app.user.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.functions.TriFunction
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.user.UserProfileImageView
import com.norrivia.core.view.list.NorriviaRecyclerView
import com.norrivia.user.feature.account.view.AccountGuestView
import com.norrivia.user.feature_account.databinding.FragmentAccountBinding

/**
 * Inflates [FragmentAccountBinding] and fails when one of its required child views is missing.
 */
object AccountBindingInflater {
    /**
     * Adapts inflate to an untyped three-argument function. Arguments must be a LayoutInflater, a
     * nullable ViewGroup and a Boolean, in that order, or the casts throw ClassCastException.
     */
    @JvmField
    val INFLATOR: TriFunction = object : TriFunction {
        override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any =
            inflate(p0 as LayoutInflater, p1 as ViewGroup?, p2 as Boolean)
    }

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentAccountBinding {
        // Inflated with attachToRoot false so the returned view is the layout root rather than the
        // parent. Attaching is done by hand below.
        val view = inflater.inflate(R.layout.fragment_account, parent, false)
        if (attach) {
            // When attach is true, parent must be non-null or this throws.
            parent!!.addView(view)
        }

        // resolve ids
        val norrivia = com.bumptech.glide.c_2.E(view, R.id.superbetlogo) as NorriviaAppBarToolbar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.superbetlogo)}")

        // Each lookup fails at inflation with the resource name of the missing ID, so a layout
        // mismatch shows up here rather than on first use.
        val guestView = com.bumptech.glide.c_2.E(view, R.id.guestView) as AccountGuestView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guestView)}")

        val recyclerView = com.bumptech.glide.c_2.E(view, R.id.recyclerView) as NorriviaRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")

        val contentLayout = com.bumptech.glide.c_2.E(view, R.id.contentLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.contentLayout)}")

        val nameView = com.bumptech.glide.c_2.E(view, R.id.nameView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nameView)}")

        val avatarView = com.bumptech.glide.c_2.E(view, R.id.avatarView) as UserProfileImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatarView)}")

        // The layout root must be a LinearLayout. Any other root type throws ClassCastException
        // here.
        return FragmentAccountBinding(
            view as LinearLayout,
            guestView,
            contentLayout,
            nameView,
            avatarView
        )
    }
}
