/*
 * Pairs a FrameLayout root with a second FrameLayout field named container; getRoot returns only
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout container;
    public final FrameLayout root;

    public FrameLayoutBinding(FrameLayout root2, FrameLayout container2) {
        this.root = root2;
        this.container = container2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
