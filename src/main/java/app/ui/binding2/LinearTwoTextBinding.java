/*
 * Binds a LinearLayout root and two TextViews inside it, checking that each child is present
 * before building the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import androidx.viewbinding.ViewBinding;

public final class LinearTwoTextBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public LinearTwoTextBinding(LinearLayout root2, TextView firstText2, TextView secondText2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    public static LinearTwoTextBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names whichever of the two ids first
        // yields null; the second is not tried when the first fails.
        int id = 2131362715;
        TextView firstText2 = (TextView) c_2.E(view, 2131362715);
        if (firstText2 != null) {
            id = 2131362716;
            TextView secondText2 = (TextView) c_2.E(view, 2131362716);
            if (secondText2 != null) {
                // The view is cast to LinearLayout, so a root of another type throws
                // ClassCastException; the binding is variant 0.
                return new LinearTwoTextBinding((LinearLayout) view, firstText2, secondText2, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Both branches return root, so variant has no effect on the result.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
