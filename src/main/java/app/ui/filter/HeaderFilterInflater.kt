/*
 * Inflates the pull filter container layout and wraps it in a ViewPullFilterContainerBinding,
 * acting as a binding factory that takes an inflater, a parent and an attach flag.
 */
package app.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.common.filter.HeaderFilterContainerView
import com.norrivia.common.ui.R
import com.norrivia.common.ui.databinding.ViewPullFilterContainerBinding

object HeaderFilterInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewPullFilterContainerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ViewPullFilterContainerBinding {
        // Inflated with attachToRoot false so that only p3 decides whether the view is added to
        // p2.
        val root = p1.inflate(R.layout.view_pull_filter_container, p2, false)
        if (p3) {
            // When p3 is true, p2 must be non-null or this throws.
            p2!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }
        return ViewPullFilterContainerBinding(
            (root as HeaderFilterContainerView),
            root
        )
    }
}
