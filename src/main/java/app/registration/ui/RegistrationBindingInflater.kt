/*
 * Inflates the registration fragment layout and binds its children into a RegistrationBinding,
 * failing fast when any required view is missing. Each lookup goes through c_2.E on the inflated
 * root and is nested inside the success of the one before it. So the first absent id, in lookup
 * order, decides which exception is thrown.
 */
package app.registration.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import app.ui.binding2.RegistrationBinding
import com.bumptech.glide.c_2
import com.norrivia.user.feature.registration.common.views.RegistrationSocialInviteHeaderView
import com.norrivia.user.feature_account.R
import functions.TriFunction

object RegistrationBindingInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, RegistrationBinding> {
    /**
     * The layout is always inflated without attaching, and the root is added to the parent only
     * when attachToRoot is true. This way the view is added at most once.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): RegistrationBinding {
        val root = inflater.inflate(R.layout.fragment_registration, parent, false)
        if (attachToRoot) parent.addView(root)
        // Lookup order is registrationContainer, scrollView, scrollableContainer, headerView,
        // stickyFooterLayout, then toolbar. For example, if both headerView and toolbar are
        // absent, the exception names headerView.
        val registrationContainer = c_2.E(root, R.id.registrationContainer) as LinearLayout?
        if (registrationContainer != null) {
            val scrollView = c_2.E(root, R.id.scrollView) as ScrollView?
            if (scrollView != null) {
                val scrollableContainer = c_2.E(root, R.id.scrollableContainer) as FrameLayout?
                if (scrollableContainer != null) {
                    val headerView = c_2.E(root, R.id.headerView) as RegistrationSocialInviteHeaderView?
                    if (headerView != null) {
                        val stickyFooterLayout = c_2.E(root, R.id.stickyFooterLayout) as LinearLayout?
                        if (stickyFooterLayout != null) {
                            // The toolbar is required but not kept in the binding
                            val toolbar = c_2.E(root, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                // The root is cast to LinearLayout, so if the layout's top view is
                                // another type, this throws ClassCastException rather than the
                                // missing-view NullPointerException.
                                return RegistrationBinding(
                                    root as LinearLayout,
                                    registrationContainer, scrollView, scrollableContainer, headerView, stickyFooterLayout
                                )
                            } else {
                                // getResourceName gives the full package-qualified name of the id,
                                // so the message shows which view was missing.
                                val missingId = root.resources.getResourceName(R.id.toolbar)
                                throw NullPointerException("Missing required view with ID: ".plus(missingId))
                            }
                        } else {
                            val missingId = root.resources.getResourceName(R.id.stickyFooterLayout)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    } else {
                        val missingId = root.resources.getResourceName(R.id.headerView)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    }
                } else {
                    val missingId = root.resources.getResourceName(R.id.scrollableContainer)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = root.resources.getResourceName(R.id.scrollView)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = root.resources.getResourceName(R.id.registrationContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
