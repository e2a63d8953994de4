/*
 * Zero-argument action bound to an AccountFragment, whose result depends on kind. Kind 0 opens the
 * login screen and 1 the registration screen, both through the fragment's presenter. Any other
 * value builds an AccountAdapterFactory.
 */
package app.user.nav;

import app.welmerix.ActionCallback;

import app.notifications.ReferenceDispatcher;

import app.push.AdapterItemFactory;

import account.adapters.AccountAdapterFactory;

import com.norrivia.user.navigation.UserScreenType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginRegisterAction implements Function0 {
    public final int kind;
    public final AccountFragment owner;

    public LoginRegisterAction(AccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Both navigation branches pass null and 6 to navigateTo the same way and differ
                // only in the screen type.
                AdapterItemFactory.navigateTo(owner.getPresenter(), UserScreenType.LOGIN, null, 6);
                return Unit.INSTANCE;
            case 1:
                AdapterItemFactory.navigateTo(owner.getPresenter(), UserScreenType.REGISTRATION, null, 6);
                return Unit.INSTANCE;
            default:
                AccountFragment accountFragment = owner;
                // Every callback here wraps the same presenter and names an AccountViewModel
                // method with its signature, so item clicks and the deposit, withdraw and
                // invite-friends actions all call that presenter; unlike the other branches, this
                // one returns the factory instead of Unit.
                AccountActionHandler accountActionHandler = new AccountActionHandler(2, accountFragment.getPresenter(), AccountViewModel.class, "onItemClicked", "onItemClicked(Lcom/norrivia/core/navigation/BaseScreenType;Ljava/lang/Object;Z)V", 0, 0);
                return new AccountAdapterFactory(accountActionHandler, new ActionCallback(0, accountFragment.getPresenter(), AccountViewModel.class, "onDepositClicked", "onDepositClicked()V", 0, 2), new ActionCallback(0, accountFragment.getPresenter(), AccountViewModel.class, "onWithdrawClicked", "onWithdrawClicked()V", 0, 3), new ReferenceDispatcher(1, accountFragment.getPresenter(), AccountViewModel.class, "onInviteFriendsClicked", "onInviteFriendsClicked(Lcom/norrivia/user/feature/oldraf/model/ReferAFriendDialogArgsData;)V", 0, 12));
        }
    }
}
