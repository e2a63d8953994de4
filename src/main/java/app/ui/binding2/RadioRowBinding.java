/*
 * Binds one of several layouts, told apart by variant, into a root and two child slots typed as
 * View, radioView and textView, whose contents vary by layout. The static methods either inflate a
 * layout or wrap an inflated one, look up required children by id, throw naming the first missing
 * id, and pass a fixed variant; getRoot casts root back according to the variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.c_2;
import com.norrivia.common.view.NorriviaRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioRowBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View radioView;
    public final View root;
    public final View textView;

    public RadioRowBinding(View root2, View radioView2, View textView2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.radioView = radioView2;
        this.textView = textView2;
    }

    public static RadioRowBinding bindImageRow(View view) {
        // id is updated before each lookup so the exception names the failing one; the ImageView
        // goes into radioView and the text into textView, as variant 5, and the root must be a
        // LinearLayout.
        int id = 2131362633;
        ImageView image = (ImageView) c_2.E(view, 2131362633);
        if (image != null) {
            id = 2131363275;
            TextView textView = (TextView) c_2.E(view, 2131363275);
            if (textView != null) {
                return new RadioRowBinding((LinearLayout) view, image, textView, 5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same pattern with variant 2; radioView holds an ImageView and textView a
     * NorriviaRadioButton.
     */
    public static RadioRowBinding bindRadioRow(View view) {
        int id = 2131363292;
        ImageView radio = (ImageView) c_2.E(view, 2131363292);
        if (radio != null) {
            id = 2131363293;
            NorriviaRadioButton textView = (NorriviaRadioButton) c_2.E(view, 2131363293);
            if (textView != null) {
                return new RadioRowBinding((LinearLayout) view, radio, textView, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RadioRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so parent supplies layout params but the caller must add the
        // root itself; only one child is required.
        View inflate = inflater.inflate(2131558480, parent, false);
        FrameLayout image = (FrameLayout) c_2.E(inflate, 2131362079);
        if (image != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            // Variant 6 stores the found FrameLayout in radioView and the root FrameLayout itself
            // in textView, so textView and root are the same view.
            return new RadioRowBinding(frameLayout, (View) image, (View) frameLayout, 6);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362079)));
    }

    /**
     * Binds an already inflated view whose code looks up no child (the Napoleon app bar, a
     * ConstraintLayout), as variant 1, whose root getRoot returns uncast.
     */
    public static RadioRowBinding bind(View view) {
        // Both child slots are null in this variant.
        return new RadioRowBinding(view, null, null, 1);
    }

    public static RadioRowBinding inflateCard(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558491, parent, false);
        // Follows the same order as the other methods: the CardView becomes radioView, a second
        // required child of any View type becomes textView, and the root must be a FrameLayout;
        // the binding is variant 7.
        int id = 2131362312;
        CardView image = (CardView) c_2.E(inflate, 2131362312);
        if (image != null) {
            id = 2131362928;
            View container = c_2.E(inflate, 2131362928);
            if (container != null) {
                return new RadioRowBinding((FrameLayout) inflate, (View) image, container, 7);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Casts depend on the variant: 0, 2 and 5 expect a LinearLayout; 6 and every value not
        // listed, such as 7, expect a FrameLayout; 1, 3 and 4 return root uncast.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return this.root;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return this.root;
            case 4:
                return this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (FrameLayout) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }

    /**
     * Variant 3: the two TextViews fill radioView and textView.
     */
    public RadioRowBinding(View root2, TextView radioView2, TextView textView2, ImageView imageView) {
        this.variant = 3;
        this.root = root2;
        this.radioView = radioView2;
        this.textView = textView2;
    }
}
