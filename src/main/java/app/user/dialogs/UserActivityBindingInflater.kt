/*
 * Inflates the user activity layout and builds its binding from the root and the navigation
 * container, after checking that both container views exist.
 */
package app.user.dialogs

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.c_2
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.ActivityUserUiBinding

object UserActivityBindingInflater : (LayoutInflater) -> ActivityUserUiBinding {
    override fun invoke(inflater: LayoutInflater): ActivityUserUiBinding {
        // With no parent, the root view's XML layout params are not applied.
        val root = inflater.inflate(R.layout.activity_user_ui, null, false)
        // If the lookup returns null, a NullPointerException names the resource of the missing ID.
        val dialogContainerView = c_2.E(root, R.id.dialogContainerView)
            as FragmentContainerView? ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.dialogContainerView)
            )

        val userNavigationContainerView = c_2.E(root, R.id.userNavigationFragment)
            as FragmentContainerView? ?: throw NullPointerException(
            "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.userNavigationFragment)
        )

        // A root that is not a CoordinatorLayout throws ClassCastException.
        return ActivityUserUiBinding(
            root as CoordinatorLayout,
            userNavigationContainerView
        )
    }
}
