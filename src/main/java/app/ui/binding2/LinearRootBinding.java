/*
 * Binds nothing but its LinearLayout root, which getRoot returns unchanged as a View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootBinding(LinearLayout root2) {
        this.root = root2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
