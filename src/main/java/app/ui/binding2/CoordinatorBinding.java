package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the fragment container beside the CoordinatorLayout root. getRoot returns the
 * coordinator, not the container.
 */
public final class CoordinatorBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout root;

    public CoordinatorBinding(CoordinatorLayout root2, FragmentContainerView fragmentContainer2) {
        this.root = root2;
        this.fragmentContainer = fragmentContainer2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
