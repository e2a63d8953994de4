/*
 * Inflates or wraps a LinearLayout with a submit button and three texts, keeping references to all
 * four children so callers can set the texts and handle the button.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaSubmitButton;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class ThreeTextButtonBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final TextView firstText;
    public final LinearLayout root;
    public final NorriviaSubmitButton submitButton;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextButtonBinding(LinearLayout root2, NorriviaSubmitButton submitButton2, TextView firstText2, TextView secondText, TextView thirdText2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.submitButton = submitButton2;
        this.firstText = firstText2;
        this.secondText = secondText;
        this.thirdText = thirdText2;
    }

    @Override
    public final View getRoot() {
        // Every branch returns root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public static ThreeTextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent still supplies layout params, then added only
        // when attachToParent is true; otherwise the caller must add the root itself.
        View view = inflater.inflate(R.layout.view_three_text_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The root is cast to LinearLayout, and the findViewById results are not checked, so a
        // missing id leaves its field null.
        return new ThreeTextButtonBinding(
                (LinearLayout) view,
                (NorriviaSubmitButton) view.findViewById(R.id.submitButton),
                (TextView) view.findViewById(R.id.firstText),
                (TextView) view.findViewById(R.id.secondText),
                (TextView) view.findViewById(R.id.thirdText),
                0);
    }
}
