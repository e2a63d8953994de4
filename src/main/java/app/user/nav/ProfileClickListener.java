/*
 * Click listener that opens the profile screen through the owning fragment's presenter.
 */
package app.user.nav;

import app.push.AdapterItemFactory;

import android.view.View;

import com.norrivia.user.navigation.UserScreenType;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountFragment owner;

    public ProfileClickListener(AccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches make the same navigateTo call, so kind does not change what a click does.
        switch (kind) {
            case 0:
                AdapterItemFactory.navigateTo(owner.getPresenter(), UserScreenType.PROFILE, null, 6);
                return;
            default:
                AdapterItemFactory.navigateTo(owner.getPresenter(), UserScreenType.PROFILE, null, 6);
                return;
        }
    }
}
