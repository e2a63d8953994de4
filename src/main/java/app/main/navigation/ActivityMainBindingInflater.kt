/*
 * Inflates the main activity layout with no parent and builds its binding by looking up five
 * required child views, each cast to its expected type. The lookups run in a fixed nested order,
 * and the first one that comes back null ends the chain. In that case the method throws an error
 * that names the missing view's resource. Only when all five are found is the root cast to
 * CoordinatorLayout and the binding returned.
 */
package app.main.navigation

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.bumptech.glide.c_2
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import databinding.ActivityMainBinding

object ActivityMainBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // Inflated detached (null parent, attachToRoot false), so the returned root is the
        // layout's own top view, which the binding later requires to be a CoordinatorLayout.
        var rootView = inflater.inflate(2131558433, null, false)
        // viewId is updated before each lookup, so after a failure it holds the id of the view
        // that was missing; if the second lookup fails, the message names the second id, not the
        // first.
        var viewId = 2131362077
        var llLayout = c_2.E(rootView, 2131362077) as LinearLayout?
        if (llLayout != null) {
            viewId = 2131362078
            val norriviaBottomNavigationView: NorriviaBottomNavigationView? =
                c_2.E(rootView, 2131362078) as NorriviaBottomNavigationView?
            if (norriviaBottomNavigationView != null) {
                viewId = 2131362313
                var fcvLayout = c_2.E(rootView, 2131362313) as FragmentContainerView?
                if (fcvLayout != null) {
                    viewId = 2131362487
                    val fragmentContainerView = c_2.E(rootView, 2131362487) as FragmentContainerView?
                    if (fragmentContainerView != null) {
                        viewId = 2131362808
                        val modalLayout = c_2.E(rootView, 2131362808) as FragmentContainerView?
                        if (modalLayout != null) {
                            // A root of any other type throws ClassCastException here, not the
                            // missing-view error.
                            var coordinatorLayoutLayout = rootView as CoordinatorLayout
                            return ActivityMainBinding(
                                    coordinatorLayoutLayout,
                                    llLayout,
                                    fragmentContainerView,
                                    norriviaBottomNavigationView,
                                    fcvLayout,
                                    modalLayout
                                    )

                        }
                    }
                }
            }
        }
        // Resolves the last attempted id to its resource name for the message; an id with no
        // matching resource would make getResourceName throw instead.
        val missingId = rootView.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))

    }
}
