/*
 * Holds one settings row's views, set once in the constructor; only the root stays private,
 * reached through getRoot.
 */
package com.norrivia.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingsBinding implements ViewBinding {
    public final View bottomDividerView;
    public final ImageView iconView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    private final ConstraintLayout rootView;

    /**
     * Arguments bind by position: container to bottomDividerView, icon to iconView, title to
     * titleTextView, value to subtitleTextView.
     */
    public ItemSettingsBinding(View container, ImageView icon, TextView title, TextView value, ConstraintLayout rootView) {
        this.bottomDividerView = container;
        this.iconView = icon;
        this.titleTextView = title;
        this.subtitleTextView = value;
        this.rootView = rootView;
    }

    /**
     * Returns ConstraintLayout, narrowing ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
