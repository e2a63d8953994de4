/*
 * Inflates the pager screen layout and wraps its root in a ConstraintCardBinding, in the function
 * form the pager fragment takes as its binding inflater. Before returning, it checks that the
 * toolbar, empty screen, tab layout and view pager are present.
 */
package app.promotions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding3.ConstraintCardBinding
import com.norrivia.common.dialog.NorriviaTabLayout
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.user.feature_bonus.R

object PromotionsPagerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintCardBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ConstraintCardBinding {
        // Passing the parent with false lets it supply layout params without attaching; attaching
        // happens below only when asked, and then a null parent throws.
        val view = inflater.inflate(R.layout.viewpager_constraint_layout, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }

        // Each lookup fails fast with the missing view's resource name when the layout lacks that
        // ID.
        val appbarToolbar = ViewBindings.findChildViewById<NorriviaAppBarToolbar>(view, R.id.appbarToolbar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appbarToolbar)}")
        val emptyScreenView = ViewBindings.findChildViewById<EmptyScreenView>(view, R.id.emptyScreen) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.emptyScreen)}")
        val tabLayout = ViewBindings.findChildViewById<NorriviaTabLayout>(view, R.id.tabLayout) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tabLayout)}")
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.viewPager)}")
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return ConstraintCardBinding(view as ConstraintLayout)
    }
}
