/*
 * Binds the money_transfer layout. The static inflate creates the view tree, and the private
 * constructor fills each final field by looking its id up under the root. Because inflate is the
 * only way to construct it, every instance wraps a freshly inflated LinearLayout, which getRoot
 * returns. The fields cover an amount input, a selected-method view, a tax view, card logo rows, a
 * checkbox with the space above it, info and footer texts, a bank reference, a deposit-limit
 * tracking frame and the submit button.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.NorriviaSubmitButton;
import com.norrivia.common.view.input.NorriviaInputSelectedView;
import com.norrivia.common.view.input.NorriviaTextAmountInputView;
import com.norrivia.user.R;
import tax.TaxView;

public final class MoneyTransferBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView bankAccountReferenceView;
    public final FrameLayout depositLimitTrackingParentView;
    public final Space moneyTransferAboveCheckboxSpaceView;
    public final LinearLayout moneyTransferCardLogosView;
    public final CheckBox moneyTransferCheckboxView;
    public final LinearLayout moneyTransferFeaturedCardLogosView;
    public final TextView moneyTransferFooterView;
    public final TextView moneyTransferInfoView;
    public final NorriviaTextAmountInputView moneyTransferInputView;
    public final NorriviaInputSelectedView moneyTransferSelectedView;
    public final NorriviaSubmitButton moneyTransferSubmitButton;
    public final TaxView moneyTransferTaxView;

    /**
     * findViewById searches the root and its descendants. An id absent from the layout leaves its
     * field null, and a view of a different class than the field throws ClassCastException at that
     * assignment.
     */
    private MoneyTransferBinding(LinearLayout root) {
        this.root = root;
        this.bankAccountReferenceView = root.findViewById(R.id.bankAccountReferenceView);
        this.depositLimitTrackingParentView = root.findViewById(R.id.depositLimitTrackingParentView);
        this.moneyTransferAboveCheckboxSpaceView = root.findViewById(R.id.moneyTransferAboveCheckboxSpaceView);
        this.moneyTransferCardLogosView = root.findViewById(R.id.moneyTransferCardLogosView);
        this.moneyTransferCheckboxView = root.findViewById(R.id.moneyTransferCheckboxView);
        this.moneyTransferFeaturedCardLogosView = root.findViewById(R.id.moneyTransferFeaturedCardLogosView);
        this.moneyTransferFooterView = root.findViewById(R.id.moneyTransferFooterView);
        this.moneyTransferInfoView = root.findViewById(R.id.moneyTransferInfoView);
        // The input takes its view from id amountInputView, not a moneyTransfer-prefixed id like
        // its neighbours; renaming that id in the layout must be mirrored here.
        this.moneyTransferInputView = root.findViewById(R.id.amountInputView);
        this.moneyTransferSelectedView = root.findViewById(R.id.moneyTransferSelectedView);
        this.moneyTransferSubmitButton = root.findViewById(R.id.moneyTransferSubmitButton);
        this.moneyTransferTaxView = root.findViewById(R.id.moneyTransferTaxView);
    }

    public static MoneyTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching and makes it return the inflated root itself,
        // which the cast below needs. Attaching, when asked for, is done by hand.
        View view = inflater.inflate(R.layout.money_transfer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast holds only while money_transfer's root element is a LinearLayout; any other
        // root type throws ClassCastException here.
        return new MoneyTransferBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
