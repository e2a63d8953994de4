/*
 * Holds the five views of the notifications settings screen as public final fields, set once in
 * the constructor; getRoot returns the RelativeLayout.
 */
package com.norrivia.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.norrivia.common.view.NorriviaTextView;

/**
 * View binding of res/layout/fragment_settings_notifications.xml, built by its inflater from the views it looks up by id.
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final NorriviaTextView actionButton;
    public final NorriviaTextView messageText;
    public final LinearLayout disabledInfoContainer;
    public final FrameLayout disabledOverlayView;

    public FragmentSettingsNotificationsBinding(RelativeLayout rootView, NorriviaTextView actionButton, NorriviaTextView messageText, LinearLayout disabledInfoContainer, FrameLayout disabledOverlayView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.disabledInfoContainer = disabledInfoContainer;
        this.disabledOverlayView = disabledOverlayView;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, so callers get the layout
     * without a cast; it is the same object as the public rootView field.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
