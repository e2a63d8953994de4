/*
 * Wraps a root view holding a NorriviaSubmitButton and a TextView, tagged with a variant number
 * that lets several layouts share this one class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaSubmitButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int variant;
    public final View root;
    public final NorriviaSubmitButton submitButton;
    public final TextView textView;

    /**
     * variant is stored but does not change which views are held.
     */
    public ButtonRowBinding(View root2, NorriviaSubmitButton submitButton2, TextView textView2, int variant) {
        this.variant = variant;
        this.root = root2;
        this.submitButton = submitButton2;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        // Every branch returns the same root, so any variant value, unknown ones included, gives
        // the same result.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
