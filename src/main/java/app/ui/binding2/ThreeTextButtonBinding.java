package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaSubmitButton;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextButtonBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final TextView firstText;
    public final LinearLayout root;
    public final NorriviaSubmitButton submitButton;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Parameter order is root, button, then the three texts. The texts share a type, so swapping
     * any two compiles silently.
     */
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
        // Every variant returns the same root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
