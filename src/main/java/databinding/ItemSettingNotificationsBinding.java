/*
 * Binds a notification settings row: a private ConstraintLayout root, an icon image and a title
 * text view.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingNotificationsBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    /**
     * Arguments are stored in the order root, icon, title; their types differ, so a misordered
     * call fails to compile.
     */
    public ItemSettingNotificationsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView icon, android.widget.TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
