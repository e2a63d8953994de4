/*
 * Holds the views of a money-transfer result dialog: a dialog header, title, description, a
 * container of list items, a transaction code row with its copy button, an info text and a submit
 * button. Fields are public and final, set once by the constructor, and getRoot returns the root
 * LinearLayout field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.core.fragment.dialog.DialogHeaderView;

import androidx.viewbinding.ViewBinding;

public final class MoneyTransferResultDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView obnetiaInfoView;
    public final TextView descriptionView;
    public final DialogHeaderView header;
    public final LinearLayout listItemsContainerView;
    public final TextView submitButton;
    public final TextView titleView;
    /**
     * The row that groups the transaction code text and its copy button; the binding keeps the row
     * and both children as separate fields.
     */
    public final LinearLayout transactionCodeContainer;
    public final ImageView copyButton;
    public final TextView transactionCodeView;

    /**
     * Stored in the order MoneyTransferResultBindingInflater passes the views.
     */
    public MoneyTransferResultDialogBinding(LinearLayout root, TextView obnetiaInfoView, TextView descriptionView,
            DialogHeaderView header, LinearLayout listItemsContainerView, TextView submitButton, TextView titleView,
            LinearLayout transactionCodeContainer, ImageView copyButton, TextView transactionCodeView) {
        // Eight of the ten arguments are TextViews or LinearLayouts, so the caller's argument
        // order alone decides which view each of those fields gets.
        this.root = root;
        this.obnetiaInfoView = obnetiaInfoView;
        this.descriptionView = descriptionView;
        this.header = header;
        this.listItemsContainerView = listItemsContainerView;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.transactionCodeContainer = transactionCodeContainer;
        this.copyButton = copyButton;
        this.transactionCodeView = transactionCodeView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
