package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the withdrawal bonus-forfeit dialog: title, description and the cancel and submit
 * buttons under a vertical root.
 */
public final class IxleToDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView description;
    public final TextView submitButton;
    public final TextView title;

    public IxleToDialogBinding(LinearLayout rootView, TextView cancelButton, TextView description,
                               TextView submitButton, TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.description = description;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
