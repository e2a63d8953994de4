/*
 * Inflates the bonus pager layout and checks that it holds four required children, in this order:
 * the app bar toolbar, the empty screen view, the tab layout and the view pager. Each lookup
 * result is tested for null. The first null one ends the call with a NullPointerException naming
 * that view's resource id. When all four are present, the root is wrapped in a
 * ConstraintRootBinding.
 */
package app.flow.collectors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.c_2
import com.norrivia.common.dialog.NorriviaTabLayout
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.empty.EmptyScreenView
import app.ui.binding3.ConstraintRootBinding
import com.norrivia.user.feature_bonus.R

object BonusPagerV2BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintRootBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ConstraintRootBinding {
        // The view is inflated without attaching, so attachment happens only in the next step.
        // When attachToParent is true, the parent must be non-null or the !! throws.
        val rootView = inflater.inflate(R.layout.fragment_bonus_pager_v2, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }

        val view = rootView
        val id = R.id.appBarLayout
        val childView = c_2.E<NorriviaAppBarToolbar>(view, id)
        if (childView != null) {
            val id2 = R.id.emptyScreenView
            val childView2 = c_2.E<EmptyScreenView>(rootView, id2)
            if (childView2 != null) {
                val id3 = R.id.tabLayout
                val childView3 = c_2.E<NorriviaTabLayout>(rootView, id3)
                if (childView3 != null) {
                    val id4 = R.id.viewPager
                    val childView4 = c_2.E<ViewPager2>(rootView, id4)
                    if (childView4 != null) {
                        // The four children are only checked, not stored. The root itself must be
                        // a ConstraintLayout or this cast fails.
                        return ConstraintRootBinding(rootView as ConstraintLayout)
                    }
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id4))
                }
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id3))
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id2))
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
