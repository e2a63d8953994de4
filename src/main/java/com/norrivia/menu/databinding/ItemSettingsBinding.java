package com.norrivia.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingsBinding implements ViewBinding {
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView value;
    private final ConstraintLayout rootView;

    public ItemSettingsBinding(View container, ImageView icon, TextView title, TextView value, ConstraintLayout rootView) {
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
