/*
 * Keeps final references to the remote-message dialog's views so that callers reach them as
 * fields. These are a header, the title and message texts, a box with its own title, value and
 * item views, and a layout for the buttons.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.core.fragment.dialog.DialogHeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the remote-message dialog (res/layout/dialog_remote_messages.xml); RemoteMessagesBindingInflater
 * looks its views up by id and builds it.
 */
public final class FragmentRemoteMessagesBinding implements ViewBinding {
    /**
     * Public here, so the root can be read as a field as well as through getRoot.
     */
    public final LinearLayout rootView;
    public final LinearLayout dialogButtonsView;
    public final LinearLayout dialogBoxItemsView;
    public final TextView dialogBoxTitleView;
    public final TextView dialogBoxValueView;
    public final LinearLayout dialogBoxView;
    public final DialogHeaderView dialogHeaderView;
    public final TextView dialogMessageView;
    public final TextView dialogTitleView;

    public FragmentRemoteMessagesBinding(LinearLayout rootView, LinearLayout dialogButtonsView,
            LinearLayout dialogBoxItemsView, TextView dialogBoxTitleView, TextView dialogBoxValueView,
            LinearLayout dialogBoxView, DialogHeaderView dialogHeaderView, TextView dialogMessageView,
            TextView dialogTitleView) {
        // Each view is stored exactly as it is passed, with no checks, so getRoot returns whatever
        // root the caller supplied.
        this.rootView = rootView;
        this.dialogButtonsView = dialogButtonsView;
        this.dialogBoxItemsView = dialogBoxItemsView;
        this.dialogBoxTitleView = dialogBoxTitleView;
        this.dialogBoxValueView = dialogBoxValueView;
        this.dialogBoxView = dialogBoxView;
        this.dialogHeaderView = dialogHeaderView;
        this.dialogMessageView = dialogMessageView;
        this.dialogTitleView = dialogTitleView;
    }

    @Override
    public LinearLayout getRoot() {
        // Declared as LinearLayout rather than View, so callers get the concrete root type without
        // a cast.
        return rootView;
    }
}
