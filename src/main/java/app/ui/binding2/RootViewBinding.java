/*
 * Wraps a single view tagged with a variant and returns it from getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View view;

    public RootViewBinding(View view2, int variant) {
        this.variant = variant;
        this.view = view2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a ComposeView and throws ClassCastException otherwise; every
                // other variant returns the view uncast.
                return (ComposeView) this.view;
            default:
                return this.view;
        }
    }
}
