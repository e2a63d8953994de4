/*
 * Holds only a LinearLayout root and returns it from getRoot; no child views are bound.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout root2) {
        this.root = root2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
