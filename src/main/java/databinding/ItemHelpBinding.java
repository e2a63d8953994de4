/*
 * Binds a help list row: its root ConstraintLayout, a divider view and a title in the app's own
 * text view type. Everything is set once in the constructor.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemHelpBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is private, so getRoot is the only way to reach it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Typed as plain View, so only generic View behaviour, such as visibility, is available on the
     * divider.
     */
    public final android.view.View dividerView;
    public final com.norrivia.common.view.NorriviaTextView title;

    public ItemHelpBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View dividerView, com.norrivia.common.view.NorriviaTextView title) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.title = title;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
