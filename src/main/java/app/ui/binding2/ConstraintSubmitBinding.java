/*
 * Holds a ConstraintLayout root and a NorriviaSubmitButton; getRoot returns the root for
 * attaching, while callers work with submitButton.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrivia.common.view.NorriviaSubmitButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintSubmitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NorriviaSubmitButton submitButton;

    public ConstraintSubmitBinding(ConstraintLayout root2, NorriviaSubmitButton submitButton2) {
        this.root = root2;
        this.submitButton = submitButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
