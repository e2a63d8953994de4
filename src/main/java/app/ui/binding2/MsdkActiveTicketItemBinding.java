package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A form row whose amount input (deactivationReasonEditText, a NorriviaTextAmountInputView) is
 * read when its value is submitted.
 */
public final class MsdkActiveTicketItemBinding implements ViewBinding {
    public final View root;
    public final View deactivationReasonEditText;

    public MsdkActiveTicketItemBinding(View root, View deactivationReasonEditText) {
        this.root = root;
        this.deactivationReasonEditText = deactivationReasonEditText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
