/*
 * Inflates the common navigation layout and wraps it in a binding, but only after confirming that
 * three required child views exist. The checks run in a fixed order: container, snackbar view,
 * then debug_draw. Before each check, missingId is moved to that view's id, so the exception names
 * the first view that is absent.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.bumptech.glide.c_2
import com.norrivia.activity_base.R
import com.norrivia.activity_base.databinding.ActivityCommonNavigationBinding

object CommonNavigationInflater : (LayoutInflater) -> ActivityCommonNavigationBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCommonNavigationBinding {
        // The layout is inflated with no parent and attachToRoot false, so the caller must attach
        // the root view itself.
        val root = inflater.inflate(R.layout.activity_common_navigation, null, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.common_navigation_container
        if (c_2.E(root, R.id.common_navigation_container) as FragmentContainerView? != null) {
            missingId = R.id.common_navigation_snackbar_view
            val snackbarView = c_2.E(root, R.id.common_navigation_snackbar_view) as FragmentContainerView?
            if (snackbarView != null) {
                // This cast throws ClassCastException if the layout's root is not a
                // CoordinatorLayout.
                val coordinatorRoot = root as CoordinatorLayout
                if (c_2.E(root, R.id.debug_draw) as ImageView? != null) {
                    // The debug_draw view is only checked for presence and is not stored; the same
                    // CoordinatorLayout fills both the first and third binding arguments.
                    return ActivityCommonNavigationBinding(coordinatorRoot, snackbarView, coordinatorRoot)
                }
                // Reached only when the container and snackbar view exist but debug_draw does not.
                missingId = R.id.debug_draw
            }
        }
        // For example, if the container is missing, missingId keeps its starting value and the
        // message names that resource.
        val resourceName = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
