package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A root with three child views, as the custom views that build their own children hand them over;
 * tag tells the layouts apart.
 */
public final class PhoneInputBinding implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final Object tag;

    public PhoneInputBinding(View root, View first, View second, View third, Object tag) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
