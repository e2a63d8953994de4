/*
 * Holds a root and four child slots for several layouts, told apart by variant, with the slots
 * typed as View so that different widget types can share them. bind looks up the children of an
 * inflated ConstraintLayout one id at a time and throws naming the first id it cannot resolve; the
 * typed constructors fix their own variant numbers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.flexbox.FlexboxLayout;
import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.NorriviaTextView;

import androidx.viewbinding.ViewBinding;

public final class FlexRowBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View detailView;
    public final View root;
    public final View titleView;
    public final View valueView;
    public final View captionView;

    /**
     * Argument names differ from the slots they fill: value goes to titleView, action to
     * detailView, title to valueView and detail to captionView.
     */
    public FlexRowBinding(View root2, View value, View action, View title, View detail, int variant) {
        this.variant = variant;
        this.root = root2;
        this.titleView = value;
        this.detailView = action;
        this.valueView = title;
        this.captionView = detail;
    }

    public static FlexRowBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup yields null the exception names exactly
        // that id; if the third lookup fails, for example, getResourceName receives the id
        // assigned just before it.
        int id = 2131362191;
        // This first child is only tested for presence; it is not stored.
        if (((FrameLayout) c_2.E(rootView, 2131362191)) != null) {
            id = 2131362192;
            ImageView imageView = (ImageView) c_2.E(rootView, 2131362192);
            if (imageView != null) {
                id = 2131362193;
                TextView textView = (TextView) c_2.E(rootView, 2131362193);
                if (textView != null) {
                    id = 2131362194;
                    TextView textView2 = (TextView) c_2.E(rootView, 2131362194);
                    if (textView2 != null) {
                        id = 2131362195;
                        TextView textView3 = (TextView) c_2.E(rootView, 2131362195);
                        if (textView3 != null) {
                            // Through the general constructor, the ImageView lands in titleView,
                            // the next two TextViews in detailView and valueView, and the last in
                            // captionView, as variant 3.
                            return new FlexRowBinding((ConstraintLayout) rootView, imageView, textView, textView2, textView3, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 1 and 3 cast root to ConstraintLayout, so such a binding built with another
        // root type throws here; all others return root uncast.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return this.root;
            default:
                return this.root;
        }
    }

    public FlexRowBinding(View root2, NorriviaTextView value, NorriviaTextView caption, FlexboxLayout title, NorriviaTextView detail) {
        this.variant = 5;
        this.root = root2;
        this.valueView = value;
        this.captionView = caption;
        this.titleView = title;
        this.detailView = detail;
    }

    public FlexRowBinding(View root2, NorriviaSubmitButton title, NorriviaTextView value, ImageView detail, NorriviaTextView caption) {
        this.variant = 4;
        this.root = root2;
        this.titleView = title;
        this.valueView = value;
        this.detailView = detail;
        this.captionView = caption;
    }
}
