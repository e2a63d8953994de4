/*
 * Groups the views of a limit screen in public final fields that the constructor fills once. There
 * is an active and a pending limit, each with a label, a progress bar and a remove button, plus a
 * header, an amount input, a footer and a submit button. Callers read the fields directly, and
 * getRoot hands back the outer LinearLayout for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaTextAmountInputView;

/**
 * View binding of res/layout/fragment_limit_details.xml, built by its inflater from the views it looks up by id.
 */
public final class FragmentDalvaNixBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView activeLimitLabel;
    public final ProgressBar activeLimitProgress;
    public final TextView activeLimitRemoveButton;
    public final View divider;
    public final TextView headerLabel;
    public final NorriviaTextAmountInputView amountInput;
    public final TextView limitFooterLabel;
    public final TextView pendingLimitLabel;
    public final ProgressBar pendingLimitProgress;
    public final TextView pendingLimitRemoveButton;
    public final NorriviaSubmitButton submitButton;

    /**
     * Parameters arrive in field order, except that the amount input is passed as inputView and
     * stored in amountInput. Six TextViews and two ProgressBars share types, so swapping two of
     * them would compile but bind the wrong views.
     */
    public FragmentDalvaNixBinding(LinearLayout rootView, TextView activeLimitLabel, ProgressBar activeLimitProgress, TextView activeLimitRemoveButton, View divider, TextView headerLabel, NorriviaTextAmountInputView inputView, TextView limitFooterLabel, TextView pendingLimitLabel, ProgressBar pendingLimitProgress, TextView pendingLimitRemoveButton, NorriviaSubmitButton submitButton) {
        this.rootView = rootView;
        this.activeLimitLabel = activeLimitLabel;
        this.activeLimitProgress = activeLimitProgress;
        this.activeLimitRemoveButton = activeLimitRemoveButton;
        this.divider = divider;
        this.headerLabel = headerLabel;
        this.amountInput = inputView;
        this.limitFooterLabel = limitFooterLabel;
        this.pendingLimitLabel = pendingLimitLabel;
        this.pendingLimitProgress = pendingLimitProgress;
        this.pendingLimitRemoveButton = pendingLimitRemoveButton;
        this.submitButton = submitButton;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
