/*
 * Inflates the bank transfer deposit layout and finds its views by id into public final fields.
 * The constructor is private and is called only from inflate, so inflate is the way to get a
 * binding, and every lookup happens once, at creation.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.NorriviaValueItemView;

import app.R;

/** Bank transfer deposit section: texts, the bank detail rows and the copy buttons of IBAN and reference. */
public final class DepositBankBinding implements ViewBinding {
    /**
     * Filled by inflate's cast to LinearLayout, which throws ClassCastException if the layout's
     * root is another type.
     */
    public final LinearLayout root;
    public final TextView titleLabel;
    public final TextView infoLabel;
    public final TextView moreInfoLabel;
    public final NorriviaValueItemView depositBankIbanView;
    public final TextView depositBankIbanCopyView;
    public final NorriviaValueItemView depositBankReferenceView;
    public final TextView depositBankReferenceCopyView;
    public final LinearLayout secondRowContainer;
    public final NorriviaValueItemView depositBankNameView;
    public final NorriviaValueItemView depositBankSwiftView;
    public final LinearLayout thirdRowContainerView;
    public final NorriviaValueItemView currencyValue;
    public final NorriviaValueItemView accountNameValue;
    public final NorriviaValueItemView cityValue;

    /**
     * Each lookup uses findViewById under the root, which returns null for an id the layout lacks,
     * so such a field would be null rather than failing here.
     */
    private DepositBankBinding(LinearLayout root) {
        this.root = root;
        this.titleLabel = root.findViewById(R.id.titleLabel);
        this.infoLabel = root.findViewById(R.id.infoLabel);
        this.moreInfoLabel = root.findViewById(R.id.moreInfoLabel);
        this.depositBankIbanView = root.findViewById(R.id.depositBankIbanView);
        this.depositBankIbanCopyView = root.findViewById(R.id.depositBankIbanCopyView);
        this.depositBankReferenceView = root.findViewById(R.id.depositBankReferenceView);
        this.depositBankReferenceCopyView = root.findViewById(R.id.depositBankReferenceCopyView);
        this.secondRowContainer = root.findViewById(R.id.secondRowContainer);
        this.depositBankNameView = root.findViewById(R.id.depositBankNameView);
        this.depositBankSwiftView = root.findViewById(R.id.depositBankSwiftView);
        this.thirdRowContainerView = root.findViewById(R.id.thirdRowContainerView);
        this.currencyValue = root.findViewById(R.id.currencyValue);
        this.accountNameValue = root.findViewById(R.id.accountNameValue);
        this.cityValue = root.findViewById(R.id.cityValue);
    }

    public static DepositBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view itself rather than the parent,
        // which the root cast needs; the parent is still used for layout params, and attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.deposit_bank, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return new DepositBankBinding((LinearLayout) view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
