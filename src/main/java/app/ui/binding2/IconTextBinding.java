/*
 * Inflates a merge layout of a title, an icon and a subtitle straight into a caller's ViewGroup
 * and keeps references to those three views, with the parent itself serving as root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class IconTextBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View root;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public IconTextBinding(View root2, TextView titleView2, ImageView iconView2, TextView subtitleView2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.titleView = titleView2;
        this.iconView = iconView2;
        this.subtitleView = subtitleView2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Inflates the merge layout into {@code parent}, which becomes the root.
     */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated attached to a parent; the return value is the
        // parent, so it is ignored and the children are found from parent.
        inflater.inflate(R.layout.view_icon_text, parent, true);
        // findViewById searches the whole subtree of parent, and results are not checked, so a
        // missing id leaves that field null.
        return new IconTextBinding(
                parent,
                (TextView) parent.findViewById(R.id.titleView),
                (ImageView) parent.findViewById(R.id.iconView),
                (TextView) parent.findViewById(R.id.subtitleView),
                0);
    }
}
