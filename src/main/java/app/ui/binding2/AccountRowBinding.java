/*
 * Pairs a LinearLayout root with one AccountRowItem; getRoot returns the root for attaching, while
 * callers configure row.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.norrivia.user.feature.common.row.AccountRowItem;

import androidx.viewbinding.ViewBinding;

public final class AccountRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final AccountRowItem row;

    public AccountRowBinding(LinearLayout root2, AccountRowItem row2) {
        this.root = root2;
        this.row = row2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
