package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a one-TextView layout (manual entry toggle, section title, hint text); the text view is the root,
 * under the name each layout gives it.
 */
public final class ComponentBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final TextView root;
    public final TextView manualEntryToggleView;
    public final TextView titleView;
    public final TextView textView;

    public ComponentBinding(TextView root2, TextView textView2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.manualEntryToggleView = textView2;
        this.titleView = textView2;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
