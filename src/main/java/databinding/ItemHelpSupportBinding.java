/*
 * Binds a support row with a LinearLayout root and a single title text view, both fixed at
 * construction.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemHelpSupportBinding implements ViewBinding {
    /**
     * Private, so callers get the root only through getRoot.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView title;

    public ItemHelpSupportBinding(android.widget.LinearLayout rootView, android.widget.TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
