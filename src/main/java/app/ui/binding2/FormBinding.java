/*
 * Keeps ready references to the views of a one-input form with a submit button, under a
 * LinearLayout root that getRoot returns for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaTextInputView;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final LinearLayout root;
    public final NorriviaTextInputView inputView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final NorriviaSubmitButton submitButton;
    public final TextView footerView;

    /**
     * Stores each argument as given, with no lookup or null check; the three TextViews must be
     * passed in title, subtitle, footer order, since a swap still compiles.
     */
    public FormBinding(LinearLayout root2, NorriviaTextInputView inputView2, TextView titleView, TextView subtitleView, NorriviaSubmitButton submitButton, TextView footerView) {
        this.root = root2;
        this.inputView = inputView2;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
