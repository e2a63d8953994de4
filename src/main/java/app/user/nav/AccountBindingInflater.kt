/*
 * Inflates the account layout and optionally adds it to the parent. It then looks up each required
 * child view by id and throws NullPointerException naming the resource when a lookup comes back
 * null. INFLATOR exposes the same inflate as a TriFunction, so the binding fragment base can call
 * it with inflater, parent and attach flag.
 */
package app.user.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import functions.TriFunction
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.user.UserProfileImageView
import com.norrivia.core.view.list.NorriviaRecyclerView
import com.norrivia.user.feature.account.view.AccountGuestView
import app.ui.binding2.AccountGuestBinding
import com.norrivia.user.feature_account.R

/**
 * Inflates [AccountGuestBinding] and fails when one of its required child views is missing.
 */
object AccountBindingInflater {
    /**
     * Adapts inflate to the three-argument function the binding fragment base takes.
     */
    @JvmField
    val INFLATOR: TriFunction<LayoutInflater, ViewGroup?, Boolean, AccountGuestBinding> =
        object : TriFunction<LayoutInflater, ViewGroup?, Boolean, AccountGuestBinding> {
            // Passes the three arguments through unchanged, so attach behaves exactly as it does
            // in inflate.
            override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AccountGuestBinding =
                inflate(p0, p1, p2)
        }

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AccountGuestBinding {
        // The view is always inflated detached and added below only when attach is true. With
        // attach true and a null parent, the !! throws NullPointerException.
        val view = inflater.inflate(R.layout.fragment_account, parent, false)
        if (attach) {
            parent!!.addView(view)
        }

        // resolve ids
        val norrivia = com.bumptech.glide.c_2.E<NorriviaAppBarToolbar>(view, R.id.superbetlogo)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.superbetlogo)}")

        val guestView = com.bumptech.glide.c_2.E<AccountGuestView>(view, R.id.guestView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guestView)}")

        // Each lookup throws at its own step, so the first missing id in this order is the one
        // reported.
        val recyclerView = com.bumptech.glide.c_2.E<NorriviaRecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")

        val contentLayout = com.bumptech.glide.c_2.E<LinearLayout>(view, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.contentLayout)}")

        val nameView = com.bumptech.glide.c_2.E<TextView>(view, R.id.nameView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nameView)}")

        val avatarView = com.bumptech.glide.c_2.E<UserProfileImageView>(view, R.id.avatarView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatarView)}")

        // The root must be a LinearLayout or the cast throws ClassCastException. The binding
        // receives only the guest view, content layout, name view and avatar view.
        return AccountGuestBinding(
            view as LinearLayout,
            guestView,
            contentLayout,
            nameView,
            avatarView
        )
    }
}
