/*
 * Holds a RelativeLayout root, a title TextView and a second RelativeLayout named contentLayout;
 * getRoot returns the root, not contentLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final RelativeLayout root;
    public final TextView titleView;

    /**
     * Parameters come in title-then-content order, which differs from the order in which the
     * fields are declared.
     */
    public RelativeLayoutBinding(RelativeLayout root2, TextView title, RelativeLayout content) {
        this.root = root2;
        this.titleView = title;
        this.contentLayout = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
