package com.norrivia.casino.feature.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_prisatia_hub.xml, whose only view is the ComposeView root;
 * PrisatiaHubBindingInflater builds it.
 */
public final class FragmentPrisatiaHubBinding implements ViewBinding {
    public final ComposeView rootView;

    public FragmentPrisatiaHubBinding(ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }
}
