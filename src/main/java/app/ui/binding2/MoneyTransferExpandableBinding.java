/*
 * Wraps an already inflated view holding a money-transfer expandable part. bind looks up a
 * container, an ExpandableLayout and a header view by id under the given root and passes them to
 * the constructor. It inflates nothing itself, so the root must exist first. getExpandableView
 * returns the same object as the moneyTransferExpandableLayout field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.money.transfer.MoneyTransferHeaderView;
import com.norrivia.common.view.ExpandableLayout;
import com.norrivia.user.R;

public final class MoneyTransferExpandableBinding implements ViewBinding {
    public final View root;
    public final LinearLayout container;
    public final ExpandableLayout moneyTransferExpandableLayout;
    public final MoneyTransferHeaderView moneyTransferHeaderView;

    public MoneyTransferExpandableBinding(View root, LinearLayout container, ExpandableLayout moneyTransferExpandableLayout,
            MoneyTransferHeaderView moneyTransferHeaderView) {
        this.root = root;
        this.container = container;
        this.moneyTransferExpandableLayout = moneyTransferExpandableLayout;
        this.moneyTransferHeaderView = moneyTransferHeaderView;
    }

    /**
     * Binds the money_transfer_expandable views merged into root.
     */
    public static MoneyTransferExpandableBinding bind(View root) {
        // The root is kept as the View passed in, separate from the container; an id missing
        // beneath it leaves that field null.
        return new MoneyTransferExpandableBinding(root, root.findViewById(R.id.container),
                root.findViewById(R.id.moneyTransferExpandableLayout), root.findViewById(R.id.moneyTransferHeaderView));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The expandable part, as the header click (app.clicklisteners.DispatchingClickListener 21) toggles it. */
    public final ExpandableLayout getExpandableView() {
        return this.moneyTransferExpandableLayout;
    }
}
