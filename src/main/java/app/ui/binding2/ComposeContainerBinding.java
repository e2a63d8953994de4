/*
 * Builds and holds a root view plus one container view for three layouts, told apart by variant: a
 * ComposeView layout (variant 0) whose root and container are the same view, a header-filter
 * holder (variant 2), and a motion layout with a progress bar (variant 1). The static factories
 * inflate with the parent's layout params, add the view to the parent themselves, and wrap the
 * result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.norrivia.common.filter.HeaderFilterContainerView;
import com.norrivia.common.ui.R;
import com.norrivia.common.view.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View root;
    public final View container;

    public ComposeContainerBinding(View root2, ViewGroup container2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.container = container2;
    }

    /**
     * Inflates without attaching so the parent still supplies layout params, then calls addView
     * explicitly; the result is cast to ComposeView, so a layout with another root type would
     * throw ClassCastException.
     */
    public static ComposeContainerBinding inflateInto(LayoutInflater inflater, ExpandableLayout parent) {
        View view = inflater.inflate(2131558823, parent, false);
        parent.addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView composeView = (ComposeView) view;
        return new ComposeContainerBinding(composeView, composeView, 0);
    }

    /**
     * The same layout as inflateInto, added to any parent.
     */
    public static ComposeContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558823, parent, false);
        parent.addView(view);
        ComposeView composeView = (ComposeView) view;
        return new ComposeContainerBinding(composeView, composeView, 0);
    }

    /**
     * The pull-filter header's content (variant 2): the row its filter views go in, added to the
     * header, which scrolls it.
     */
    public static ComposeContainerBinding inflate(LayoutInflater inflater, HeaderFilterContainerView parent) {
        View view = inflater.inflate(R.layout.view_header_filter_holder, parent, false);
        parent.addView(view);
        return new ComposeContainerBinding(view, (ViewGroup) view, 2);
    }

    /** The pull-filter header's row of filter views (variant 2). */
    public View getFilterHolder() {
        // For variant 0 this is the ComposeView itself, and for variant 1 it is the progress bar,
        // because both are stored in container.
        return this.container;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // Cast back to ComposeView to match what variant 0 stores; the other variants
                // return root uncast.
                return (ComposeView) this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Sets variant 1 and keeps view as root and progressBar as container.
     */
    public ComposeContainerBinding(View view, EditText title, TextView firstText, TextView secondText, MotionLayout layout, ImageView header, ProgressBar progressBar) {
        this.variant = 1;
        this.root = view;
        this.container = progressBar;
    }
}
