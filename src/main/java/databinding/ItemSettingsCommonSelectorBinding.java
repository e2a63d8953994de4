/*
 * Binds a settings selector row: a private LinearLayout root, a check image and a name text view.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsCommonSelectorBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    /**
     * The check mark is an ImageView, not a CheckBox, so its checked look comes from the image it
     * shows rather than from a checked state.
     */
    public final android.widget.ImageView checkboxView;
    public final android.widget.TextView tvName;

    public ItemSettingsCommonSelectorBinding(android.widget.LinearLayout rootView, android.widget.ImageView checkboxView, android.widget.TextView tvName) {
        this.rootView = rootView;
        this.checkboxView = checkboxView;
        this.tvName = tvName;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
