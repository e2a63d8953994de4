/*
 * Inflates or wraps a layout topped by a CoordinatorLayout and keeps its FragmentContainerView, so
 * a host can attach the root and place fragments in the container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout root;

    public CoordinatorBinding(CoordinatorLayout root2, FragmentContainerView fragmentContainer2) {
        this.root = root2;
        this.fragmentContainer = fragmentContainer2;
    }

    /**
     * Inflates the account host's layout (activity_user_account) and binds its screen container,
     * app_container, where the activity's screen navigator stacks its fragments.
     */
    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ attributes, and
        // the caller must attach the returned root itself.
        View root = inflater.inflate(com.norrivia.user.feature_account.R.layout.activity_user_account, null, false);
        // The findViewById result is not checked, so if app_container is absent, fragmentContainer
        // is null.
        return new CoordinatorBinding((CoordinatorLayout) root,
                (FragmentContainerView) root.findViewById(com.norrivia.user.feature_account.R.id.app_container));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
