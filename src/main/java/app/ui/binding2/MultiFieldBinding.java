/*
 * Holds a root and five child slots typed as View, so that different layouts can share one class,
 * told apart by variant. Each typed constructor fixes its variant and routes its widgets into
 * slots whose names do not always match them; inflate builds variant 1 from a merge layout, and
 * the general constructor accepts any variant number.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaInputSelectedView;
import com.norrivia.common.view.input.NorriviaTextAmountInputView;
import com.norrivia.ds.component.button.DsButtonView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class MultiFieldBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View buttonView;
    public final View hintView;
    public final View imageView;
    public final View labelView;
    public final View root;
    public final View valueView;

    /**
     * Arguments fill the slots in label, value, hint, image, button order, with the variant passed
     * in.
     */
    public MultiFieldBinding(View root2, View label, View value, View hint, View image, View button, int variant) {
        this.variant = variant;
        this.root = root2;
        this.labelView = label;
        this.valueView = value;
        this.hintView = hint;
        this.imageView = image;
        this.buttonView = button;
    }

    /**
     * Variant 0: the TextViews go to label, value and hint, the first ImageView to image and the
     * second to button.
     */
    public MultiFieldBinding(View root2, TextView label, ImageView image, ImageView button, TextView value, TextView hint) {
        this.variant = 0;
        this.root = root2;
        this.labelView = label;
        this.imageView = image;
        this.buttonView = button;
        this.valueView = value;
        this.hintView = hint;
    }

    /**
     * Variant 4: the DsButtonView goes to buttonView, and getRoot later casts root back to
     * ConstraintLayout.
     */
    public MultiFieldBinding(ConstraintLayout root2, ImageView image, TextView label, DsButtonView button, TextView value, TextView hint) {
        this.variant = 4;
        this.root = root2;
        this.imageView = image;
        this.labelView = label;
        this.buttonView = button;
        this.valueView = value;
        this.hintView = hint;
    }

    /**
     * Variant 3: the amount input is stored in hintView and the selected-value input in imageView,
     * which is why getAmountInput reads hintView.
     */
    public MultiFieldBinding(LinearLayout root2, NorriviaTextAmountInputView hint, NorriviaInputSelectedView image, TextView label, NorriviaSubmitButton button, TextView value) {
        this.variant = 3;
        this.root = root2;
        this.hintView = hint;
        this.imageView = image;
        this.labelView = label;
        this.buttonView = button;
        this.valueView = value;
    }

    @Override
    public final View getRoot() {
        // Only variants 3 and 4 cast root, and those casts match the root types their constructors
        // take.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            default:
                return this.root;
        }
    }

    /**
     * Inflates the deposit limit tracking merge layout into {@code parent}, which becomes the
     * root (variant 1): info and highlighted texts, progress bar in the image slot, description,
     * and the action text in the button slot.
     */
    public static MultiFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout must be inflated attached to a parent, so parent becomes root; the
        // lookups below search its whole subtree and are not checked for null.
        inflater.inflate(R.layout.view_deposit_limit_tracking, parent, true);
        return new MultiFieldBinding(
                parent,
                parent.findViewById(R.id.depositLimitInfoView),
                parent.findViewById(R.id.depositLimitHighlightedView),
                parent.findViewById(R.id.depositLimitDescriptionView),
                parent.findViewById(R.id.depositLimitProgressView),
                parent.findViewById(R.id.depositLimitActionView),
                1);
    }

    /** The amount input of the transfer form (variant 3), which fills the hint slot. */
    public View getAmountInput() {
        // Reads hintView whatever the variant: for variant 0 that is a TextView, and for variant 1
        // it is the description view.
        return this.hintView;
    }
}
