/*
 * Holds ready references to the views of a guest account layout, so callers reach them without
 * lookups; getRoot hands the outer LinearLayout to whoever attaches the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.common.view.user.UserProfileImageView;
import com.norrivia.user.feature.account.view.AccountGuestView;

import androidx.viewbinding.ViewBinding;

public final class AccountGuestBinding implements ViewBinding {
    public final LinearLayout root;
    public final AccountGuestView guestView;
    public final LinearLayout contentLayout;
    public final TextView nameView;
    public final UserProfileImageView avatarView;

    /**
     * Stores each view exactly as given; nothing is looked up or checked for null, so the caller
     * must pass the matching views in this order.
     */
    public AccountGuestBinding(LinearLayout root2, AccountGuestView guestView, LinearLayout contentLayout, TextView nameView, UserProfileImageView avatarView2) {
        this.root = root2;
        this.guestView = guestView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.avatarView = avatarView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
