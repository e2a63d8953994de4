package app.mappers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a compose screen's layout (fragment_compose): a ComposeView with the composeView id, which
 * BaseComposeFragment fills with the screen's Content.
 */
public final class ComposeFragmentBinding implements ViewBinding {

    public final ComposeView composeView;

    public ComposeFragmentBinding(ComposeView composeView) {
        this.composeView = composeView;
    }

    public static ComposeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.fragment_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComposeFragmentBinding((ComposeView) root);
    }

    @Override
    public View getRoot() {
        return composeView;
    }
}
