/*
 * Holds the five views of an expandable coupon section in final fields, so callers reach them
 * without looking them up again. The constructor takes them in field order, and getRoot returns
 * the outer LinearLayout, the view a host adds to its hierarchy.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.ExpandableLayout;
import com.norrivia.common.view.input.NorriviaTextInputView;

/**
 * The views of expandable_coupon_view: the arrow, the collapsible body with the coupon field, and
 * the title.
 */
public final class ExpandableCouponBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView arrow;
    public final ExpandableLayout expandable;
    public final NorriviaTextInputView couponInputView;
    public final TextView titleTextView;

    /**
     * Each argument is stored as passed, so every reference stays fixed for the life of the
     * binding.
     */
    public ExpandableCouponBinding(LinearLayout root, ImageView arrow, ExpandableLayout expandable,
            NorriviaTextInputView couponInputView, TextView titleTextView) {
        this.root = root;
        this.arrow = arrow;
        this.expandable = expandable;
        this.couponInputView = couponInputView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
