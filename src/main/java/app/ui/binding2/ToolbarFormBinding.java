/*
 * Keeps references to the views of a toolbar form with two text inputs, two submit buttons,
 * several text views, a FrameLayout and a NorriviaAppBarToolbar, all under a LinearLayout root
 * that getRoot returns for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaAppBarToolbar;
import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaTextInputView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final NorriviaSubmitButton submitButton;
    public final TextView titleView;
    public final NorriviaTextInputView inputView;
    public final TextView labelView;
    public final FrameLayout container;
    public final NorriviaTextInputView secondaryInputView;
    public final NorriviaSubmitButton secondarySubmitButton;
    public final TextView statusView;
    public final NorriviaAppBarToolbar toolbar;

    /**
     * Stores its ten arguments unchanged in the matching fields, with no null checks. The two
     * NorriviaTextInputView and the two NorriviaSubmitButton parameters share types, as do the
     * TextViews, so swapping any of them compiles and silently binds the wrong view.
     */
    public ToolbarFormBinding(LinearLayout root, NorriviaSubmitButton submitButton2, TextView titleView2, NorriviaTextInputView inputView2, TextView labelView2, FrameLayout container2, NorriviaTextInputView secondaryInputView, NorriviaSubmitButton secondarySubmitButton, TextView statusView, NorriviaAppBarToolbar toolbar) {
        this.root = root;
        this.submitButton = submitButton2;
        this.titleView = titleView2;
        this.inputView = inputView2;
        this.labelView = labelView2;
        this.container = container2;
        this.secondaryInputView = secondaryInputView;
        this.secondarySubmitButton = secondarySubmitButton;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
